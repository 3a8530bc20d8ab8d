// Stand-in for MPAndroidChart 2.2.x animation.ChartAnimator (not served here): the phases that
// ObjectAnimator sets through setPhaseX/setPhaseY, and the chart's update listener.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    public ValueAnimator.AnimatorUpdateListener mListener;
    public float phaseX = 1f, phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
