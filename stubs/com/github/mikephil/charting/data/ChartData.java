// Stand-in for MPAndroidChart 2.2.x data.ChartData (not served here): x labels and data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ChartData {
    public final List<String> xVals;
    public final List<IDataSet> mDataSets;

    public ChartData(List<String> xVals, List<IDataSet> dataSets) {
        this.xVals = xVals;
        this.mDataSets = dataSets;
    }
}
