/*
 * Checks that ContextProvider keeps the application context of the Activity it is given rather
 * than the Activity itself, and that each zza_2 call returns a new zn2 whose context is that same
 * application.
 */
package context

import android.app.Activity
import j5.zn2
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextProviderTest {
    @Test
    fun keepsTheApplicationContextAndBuildsANewResultOnEachCall() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val provider = ContextProvider(activity)
        assertSame(activity.application, provider.context)

        val first = provider.zza_2() as zn2
        val second = provider.zza_2() as zn2
        assertNotSame(first, second)
        assertSame(activity.application, first.context)
        assertSame(activity.application, second.context)
    }
}
