// Stand-in for Google Mobile Ads' internal MobileAdsSettingManager (SDK not available). Nothing is
// fetched: the settings service takes its calls and does nothing.
package j5;

import android.content.Context;

import java.util.ArrayList;

import callbacks.Result;
import callbacks.ResultListener;

public class jr {
    private static jr instance;

    /** Listeners waiting for the initialization to finish. */
    public final ArrayList<ResultListener> a = new ArrayList<>();
    /** Lock for the flags below. */
    public final Object b = new Object();
    /** Settings service, bound by d(Context). */
    public Service c;
    /** Initializing. */
    public boolean d;
    /** Initialized. */
    public boolean e;
    /** Request configuration. */
    public final Object f = new Object();
    /** Initialization status. */
    public Result g;

    public static jr b() {
        if (instance == null) {
            instance = new jr();
        }
        return instance;
    }

    /** Initialization status. */
    public Result a() {
        return g != null ? g : new m1.p_2(this, 0);
    }

    /** SDK version string; the stand-in has none. */
    public String c() {
        return "";
    }

    /** Binds the settings service. */
    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    public static class Service {
        public void r3(ir initializationCallback) {
        }

        public void V0(v10 adapterCreator) {
        }

        public void i() {
        }

        public void v1(String appId, h5.b_2<?> wrappedContext) {
        }
    }
}
