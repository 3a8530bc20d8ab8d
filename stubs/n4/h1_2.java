// Stand-in for Google Mobile Ads' internal logger (SDK not available).
package n4;

import android.util.Log;

public class h1_2 {
    public static void g(String message) {
        Log.w("Ads", message);
    }

    public static void k(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
