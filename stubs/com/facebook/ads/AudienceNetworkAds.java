// Stand-in for Facebook Audience Network's AudienceNetworkAds (SDK not available): nothing is initialised.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
