// Stand-in for a Google Mobile Ads internal value built from a context and a kr0 (SDK not available).
package j5;

import android.content.Context;

public class zn2 extends kr0 {
    public final Context context;
    public final kr0 source;

    public zn2(Context context, kr0 source) {
        this.context = context;
        this.source = source;
    }
}
