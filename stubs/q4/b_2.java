// Stand-in for a Google Mobile Ads internal callback interface (SDK not available).
package q4;

public interface b_2 {
    void g(Object value);
}
