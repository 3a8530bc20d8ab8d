// Stand-in for MPAndroidChart 2.2.x formatter.DefaultValueFormatter (not served here): a value
// formatter with the given number of decimal digits.
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter {
    public final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }
}
