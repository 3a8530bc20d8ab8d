// Stand-in for a Google Mobile Ads internal value type (SDK not available).
package j5;

public class kr0 {
}
