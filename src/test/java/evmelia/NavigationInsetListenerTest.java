package evmelia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationInsetListenerTest {
    static class RecordingNavigationView extends NavigationView {
        Boolean top;
        Boolean bottom;

        RecordingNavigationView(Context context) {
            super(context);
        }

        @Override
        public void setDrawTopInsetForeground(boolean drawTopInsetForeground) {
            top = drawTopInsetForeground;
            super.setDrawTopInsetForeground(drawTopInsetForeground);
        }

        @Override
        public void setDrawBottomInsetForeground(boolean drawBottomInsetForeground) {
            bottom = drawBottomInsetForeground;
            super.setDrawBottomInsetForeground(drawBottomInsetForeground);
        }
    }

    private String layout(NavigationInsetListener listener) {
        RecordingNavigationView view = (RecordingNavigationView) listener.navigationView;
        view.top = null;
        view.bottom = null;
        listener.onGlobalLayout();
        return "top " + view.top + ", bottom " + view.bottom;
    }

    @Test
    public void setsTheInsetScrimsFromPositionSizeAndNavigationBarColour() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        RecordingNavigationView view = new RecordingNavigationView(activity);
        activity.setContentView(view);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationInsetListener listener = new NavigationInsetListener(view);

        activity.getWindow().setNavigationBarColor(Color.BLACK);
        assertEquals("top true, bottom true", layout(listener));
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        assertEquals("top true, bottom false", layout(listener));
        activity.getWindow().setNavigationBarColor(Color.BLACK);
        view.setTranslationY(10f);
        assertEquals("top false, bottom true", layout(listener));
    }
}
