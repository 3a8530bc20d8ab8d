// Stand-in for MPAndroidChart 2.2.x utils.ColorTemplate (not served here): a = COLOR_NONE.
package c4;

public class a_2 {
    public static int a = 0x00112233;
}
