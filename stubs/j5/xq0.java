// Stand-in for a Google Mobile Ads internal provider interface (SDK not available).
package j5;

public interface xq0 {
    kr0 zza_2();
}
