// Stand-in for Google Mobile Ads' NetworkExtras (com.google.ads.mediation) (SDK not available).
package e4;

public interface f_2 {
}
