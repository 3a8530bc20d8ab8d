// Stand-in for MPAndroidChart 2.2.x components.Legend (not served here): only its enabled flag,
// field a (ComponentBase.mEnabled) as ReportActivity writes it.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean a = true;
}
