// Stand-in for Google Mobile Ads' internal client singleton (SDK not available); its flag reader
// answers each flag's default value.
package com.google.android.gms.ads.internal;

public class AdsClient {
    public static final AdsClient INSTANCE = new AdsClient();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
