// Stand-in for Google Mobile Ads' initialization.InitializationStatus (SDK not available).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
