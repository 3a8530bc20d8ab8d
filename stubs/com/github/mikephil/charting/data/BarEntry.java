// Stand-in for MPAndroidChart 2.2.x data.BarEntry (not served here): a value at an x index.
package v3;

public class c_2 {
    public final float val;
    public final int xIndex;

    public c_2(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }
}
