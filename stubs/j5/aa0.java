// Stand-in for Google Mobile Ads' internal main-thread handler holder (SDK not available).
package j5;

import android.os.Handler;
import android.os.Looper;

public class aa0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
