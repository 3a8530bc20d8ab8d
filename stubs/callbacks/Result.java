// Stand-in for Google Mobile Ads' InitializationStatus (SDK not available).
package callbacks;

public interface Result {
}
