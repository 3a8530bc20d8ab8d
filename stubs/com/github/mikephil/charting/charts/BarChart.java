// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.BarChart (not served here).
// It holds what ReportActivity gives it (data, description, legend flag; the data sets hold colours
// and value formatter) and its animator E (Chart.mAnimator), whose phases ReportActivity animates.
// Nothing is drawn.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;

public class BarChart extends View {
    public v3.f_2 data;
    public String description = "Description";
    public Legend legend = new Legend();
    public r3.a_2 E = new r3.a_2(new ValueAnimator.AnimatorUpdateListener() {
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

    public void setData(v3.f_2 data) {
        this.data = data;
        invalidate();
    }
}
