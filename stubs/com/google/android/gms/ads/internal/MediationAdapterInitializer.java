// Stand-in for Google Mobile Ads' internal mediation adapter initializer (SDK not available):
// there are no adapters to start.
package com.google.android.gms.ads.internal;

import android.content.Context;

public class MediationAdapterInitializer {
    public static MediationAdapterInitializer instance;

    public void initialize(Context context, String appId) {
    }
}
