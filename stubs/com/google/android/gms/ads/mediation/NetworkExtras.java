// Stand-in for Google Mobile Ads' mediation.NetworkExtras (SDK not available).
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
