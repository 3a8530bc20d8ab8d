// Stand-in for a Google Mobile Ads internal interface (SDK not available).
package j5;

public interface va1 {
}
