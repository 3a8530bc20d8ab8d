// Stand-in for MPAndroidChart 2.2.x utils.Utils (not served here): d = convertDpToPixel.
package c4;

import android.content.res.Resources;

public class g_2 {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
