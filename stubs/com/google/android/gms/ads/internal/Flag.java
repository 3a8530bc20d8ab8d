// Stand-in for Google Mobile Ads' internal feature flag with its default value (SDK not available).
package com.google.android.gms.ads.internal;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
