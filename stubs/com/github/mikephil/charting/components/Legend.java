// Stand-in for MPAndroidChart 2.2.x components.Legend (not served here): only its enabled flag,
// as ReportActivity writes it.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean mEnabled = true;
}
