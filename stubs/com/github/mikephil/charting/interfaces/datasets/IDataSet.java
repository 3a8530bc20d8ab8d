// Stand-in for MPAndroidChart 2.2.x interfaces.datasets.IDataSet (not served here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

public interface IDataSet {
    void setValueFormatter(DefaultValueFormatter formatter);
}
