/*
 * Runs on each global layout pass to decide whether a NavigationView paints its top and bottom
 * inset foregrounds, based on where it sits on screen and how its height compares with the hosting
 * Activity's content area.
 */
package evmelia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;


public class NavigationInsetListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NavigationView navigationView;
    /**
     * Reused on every layout pass to receive the view's screen x and y, so no new array is made
     * per call.
     */
    public final int[] location = new int[2];

    public NavigationInsetListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        navigationView.getLocationOnScreen(location);
        boolean isTop = location[1] == 0;
        // The menu presenter's top padding is kept by NavigationView's own layout listener.
        navigationView.setDrawTopInsetForeground(isTop);
        Context context = navigationView.getContext();
        Activity activity = null;
        // Unwraps ContextWrapper layers until an Activity is found; if none is found, the bottom
        // inset setting is left unchanged.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            boolean isBottom = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            boolean hasNavBarColor = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(isBottom && hasNavBarColor);
        }
    }
}
