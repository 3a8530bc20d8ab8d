// Stand-in for Google Mobile Ads' AdRequest and its Builder (a_2) (SDK not available).
package g4;

public class d_2 {

    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
