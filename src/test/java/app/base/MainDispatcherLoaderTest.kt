/*
 * Robolectric test that MainDispatcherLoader's dispatcher queues work instead of running it inline
 * and then runs it on the main looper once that looper is idled. It also checks that createHandler
 * with true marks the messages its handler sends as asynchronous.
 */
package app.base

import android.os.Looper
import android.os.Message
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainDispatcherLoaderTest {
    @Test
    fun dispatcherRunsWorkOnTheMainLooperThroughAnAsyncHandler() {
        var ranOn: Looper? = null
        MainDispatcherLoader.dispatcher!!.dispatch(EmptyCoroutineContext, Runnable { ranOn = Looper.myLooper() })
        // Still null: dispatch only queued the block.
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)

        val handler = createHandler(Looper.getMainLooper(), true)
        val message = Message.obtain(handler, Runnable {})
        handler.sendMessage(message)
        assertTrue(message.isAsynchronous)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
