// Stand-in for Google Mobile Ads' internal logger (SDK not available).
package com.google.android.gms.ads.internal;

import android.util.Log;

public class AdsLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
