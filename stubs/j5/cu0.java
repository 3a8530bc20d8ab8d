// Stand-in for a Google Mobile Ads internal kr0 provider (SDK not available).
package j5;

public class cu0 implements xq0 {
    @Override
    public kr0 zza_2() {
        return new kr0();
    }
}
