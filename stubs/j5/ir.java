// Stand-in for Google Mobile Ads' internal initialization callback of MobileAdsSettingManager
// (SDK not available); the stand-in service never calls it.
package j5;

public class ir {
    public final jr a;

    public ir(jr settingManager) {
        this.a = settingManager;
    }
}
