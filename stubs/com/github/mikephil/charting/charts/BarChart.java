// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.BarChart (not served here).
// It holds what ReportActivity gives it (data, description, legend flag; the data sets hold colours
// and value formatter) and its animator, whose phases ReportActivity animates.
// Nothing is drawn.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public class BarChart extends View {
    public ChartData data;
    public String description = "Description";
    public Legend legend = new Legend();
    public ChartAnimator mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            postInvalidate();
        }
    });

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }
}
