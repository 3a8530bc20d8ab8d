// Stand-in for Google Mobile Ads' internal mediation adapter initializer (SDK not available):
// there are no adapters to start.
package j5;

import android.content.Context;

public class s10 {
    public static s10 b;

    public void a(Context context, String appId) {
    }
}
