// Stand-in for Google Mobile Ads' internal initialization status of MobileAdsSettingManager
// (SDK not available).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitializationStatusImpl implements InitializationStatus {
    public final MobileAdsSettingManager settingManager;
    public final int kind;

    public InitializationStatusImpl(MobileAdsSettingManager settingManager, int kind) {
        this.settingManager = settingManager;
        this.kind = kind;
    }
}
