// Stand-in for Google Mobile Ads' internal feature flags (SDK not available). The stand-in leaves
// the SDK's initialization functionality off.
package com.google.android.gms.ads.internal;

import android.content.Context;

public class Flags {
    public static final Flag<Boolean> INITIALIZATION_FUNCTIONALITY_ENABLED = new Flag<>(false);

    /** Loads the flags' server values; the stand-in keeps the defaults. */
    public static void load(Context context) {
    }
}
