// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (SDK not available).
package callbacks;

public interface ResultListener {
    void onResult(Result result);
}
