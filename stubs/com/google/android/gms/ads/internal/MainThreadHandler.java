// Stand-in for Google Mobile Ads' internal main-thread handler holder (SDK not available).
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
