// Stand-in for Google Mobile Ads' internal runnable that hands the initialization status to a
// listener (SDK not available).
package j5;

import callbacks.ResultListener;

public class hr implements Runnable {
    public final jr a;
    public final ResultListener b;

    public hr(jr settingManager, ResultListener listener) {
        this.a = settingManager;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onResult(a.g);
    }
}
