// Stand-in for Google Mobile Ads' internal MobileAdsSettingManager (SDK not available). Nothing is
// fetched: the settings service takes its calls and does nothing.
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** Listeners waiting for the initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** Lock for the flags below. */
    public final Object lock = new Object();
    /** Settings service, bound by bindService(Context). */
    public Service service;
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object requestConfiguration = new Object();
    public InitializationStatus initializationStatus;

    public static MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return initializationStatus != null ? initializationStatus : new InitializationStatusImpl(this, 0);
    }

    /** SDK version string; the stand-in has none. */
    public String getVersionString() {
        return "";
    }

    public void bindService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public static class Service {
        public void setInitializationCallback(InitializationCallback initializationCallback) {
        }

        public void setAdapterCreator(MediationAdapterCreator adapterCreator) {
        }

        public void initialize() {
        }

        public void setAppIdAndContext(String appId, ObjectWrapper<?> wrappedContext) {
        }
    }
}
