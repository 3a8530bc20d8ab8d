// Stand-in for Google Play services' dynamic.ObjectWrapper, which the ads initialization block builds
// around a null value: the served play-services-basement keeps its constructor private and takes no
// null in wrap().
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
