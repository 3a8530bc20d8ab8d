// Stand-in for MPAndroidChart 2.2.x formatter.DefaultValueFormatter (not served here; f.s_2 as
// ReportActivity names it): a value formatter with the given number of decimal digits.
package f;

public class s_2 {
    public final int digits;

    public s_2(int digits) {
        this.digits = digits;
    }
}
