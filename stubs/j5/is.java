// Stand-in for Google Mobile Ads' internal feature flag with its default value (SDK not available).
package j5;

public class is<T> {
    public final T a;

    public is(T defaultValue) {
        this.a = defaultValue;
    }
}
