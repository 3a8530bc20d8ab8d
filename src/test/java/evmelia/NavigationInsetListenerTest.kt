/*
 * Checks that NavigationInsetListener, on each global layout, sets a NavigationView's top and
 * bottom inset scrims from the view's position and the window's navigation bar colour. The
 * overridden setters record each call. The layout lambda sets the bar colour, clears the record,
 * runs the listener and returns what was recorded.
 */
package evmelia

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import com.google.android.material.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationInsetListenerTest {
    @Test
    fun setsTheInsetScrimsFromPositionHeightAndNavigationBarColour() {
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val activity = controller.get()
        // The Material Components theme is set before the NavigationView is built, so the view's
        // Material theme attributes resolve.
        activity.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        var scrims = ""
        val view = object : NavigationView(activity) {
            override fun setDrawTopInsetForeground(draw: Boolean) { scrims += "top $draw " }
            override fun setDrawBottomInsetForeground(draw: Boolean) { scrims += "bottom $draw" }
        }
        activity.setContentView(view)
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val listener = NavigationInsetListener(view)
        val layout = { colour: Int ->
            activity.window.navigationBarColor = colour
            scrims = ""
            listener.onGlobalLayout()
            scrims
        }

        // At translation 0 with an opaque bar both scrims draw. A transparent bar turns the bottom
        // scrim off, and moving the view down by 10 turns the top scrim off.
        assertEquals("top true bottom true", layout(Color.BLACK))
        assertEquals("top true bottom false", layout(Color.TRANSPARENT))
        view.translationY = 10f
        assertEquals("top false bottom true", layout(Color.BLACK))
    }
}
