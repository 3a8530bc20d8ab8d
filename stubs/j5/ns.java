// Stand-in for Google Mobile Ads' internal feature flags (SDK not available). n3 tells whether the
// SDK's initialization functionality is on; the stand-in leaves it off.
package j5;

import android.content.Context;

public class ns {
    public static final is<Boolean> n3 = new is<>(false);

    /** Loads the flags' server values; the stand-in keeps the defaults. */
    public static void c(Context context) {
    }
}
