// Stand-in for a Google Mobile Ads internal type (SDK not available).
package o5;

public interface f0_2 {
}
