// Stand-in for MPAndroidChart 2.2.x data.BarData (not served here): chart data of one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarData extends ChartData {
    public BarData(List<String> xVals, IDataSet dataSet) {
        super(xVals, new ArrayList<>(Collections.singletonList(dataSet)));
    }
}
