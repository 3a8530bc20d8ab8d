// Stand-in for MPAndroidChart 2.2.x animation.ChartAnimator (not served here): the phases that
// ObjectAnimator sets through setPhaseX/setPhaseY, and a = the chart's update listener (mListener).
package r3;

import android.animation.ValueAnimator;

public class a_2 {
    public ValueAnimator.AnimatorUpdateListener a;
    public float phaseX = 1f, phaseY = 1f;

    public a_2(ValueAnimator.AnimatorUpdateListener listener) {
        a = listener;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
