// Stand-in for MPAndroidChart 2.2.x data.BarDataSet (not served here), with the fields ReportActivity
// writes and its value formatter.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public List<Integer> mColors = new ArrayList<>();
    public List<Integer> mValueColors = new ArrayList<>();
    public float mValueTextSize = 17f;
    public DefaultValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    /**
     * A null formatter is stored here, whereas MPAndroidChart 2.2.x ignores null and keeps the
     * formatter it has.
     */
    @Override
    public void setValueFormatter(DefaultValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
