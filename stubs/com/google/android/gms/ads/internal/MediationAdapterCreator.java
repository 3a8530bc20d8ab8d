// Stand-in for Google Mobile Ads' internal mediation adapter creator (SDK not available).
package com.google.android.gms.ads.internal;

public class MediationAdapterCreator {
}
