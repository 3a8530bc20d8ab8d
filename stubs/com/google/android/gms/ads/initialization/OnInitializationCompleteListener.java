// Stand-in for Google Mobile Ads' initialization.OnInitializationCompleteListener (SDK not available).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
