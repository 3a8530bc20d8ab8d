// Stand-in for Google Mobile Ads' internal initialization status of MobileAdsSettingManager
// (SDK not available).
package m1;

import callbacks.Result;

public class p_2 implements Result {
    public final j5.jr a;
    public final int b;

    public p_2(j5.jr settingManager, int kind) {
        this.a = settingManager;
        this.b = kind;
    }
}
