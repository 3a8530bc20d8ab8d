// Stand-in for Google Mobile Ads' internal initialization callback of MobileAdsSettingManager
// (SDK not available); the stand-in service never calls it.
package com.google.android.gms.ads.internal;

public class InitializationCallback {
    public final MobileAdsSettingManager settingManager;

    public InitializationCallback(MobileAdsSettingManager settingManager) {
        this.settingManager = settingManager;
    }
}
