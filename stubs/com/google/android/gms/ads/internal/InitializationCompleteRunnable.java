// Stand-in for Google Mobile Ads' internal runnable that hands the initialization status to a
// listener (SDK not available).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationCompleteRunnable implements Runnable {
    public final MobileAdsSettingManager settingManager;
    public final OnInitializationCompleteListener listener;

    public InitializationCompleteRunnable(MobileAdsSettingManager settingManager, OnInitializationCompleteListener listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settingManager.initializationStatus);
    }
}
