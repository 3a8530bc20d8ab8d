// Stand-in for Google Mobile Ads' internal runnable that hands the initialization status to a
// listener (SDK not available).
package com.google.android.gms.ads.internal;

import callbacks.ResultListener;

public class InitializationCompleteRunnable implements Runnable {
    public final MobileAdsSettingManager settingManager;
    public final ResultListener listener;

    public InitializationCompleteRunnable(MobileAdsSettingManager settingManager, ResultListener listener) {
        this.settingManager = settingManager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(settingManager.initializationStatus);
    }
}
