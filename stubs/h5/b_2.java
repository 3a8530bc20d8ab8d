// Stand-in for Google Mobile Ads' internal object wrapper (ObjectWrapper) (SDK not available).
package h5;

public class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
