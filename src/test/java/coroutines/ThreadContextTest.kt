/*
 * Tests updateThreadContext and restoreThreadContext on contexts that mix ThreadContextElement
 * instances with a plain CoroutineName. Named logs each update and restore, and returns "old" plus
 * its name as its saved state.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextTest {
    private val log = mutableListOf<String>()

    private inner class Named(val name: String) : ThreadContextElement<String> {
        override val key = object : CoroutineContext.Key<Named> {}

        override fun updateThreadContext(context: CoroutineContext): String {
            log += "set $name"
            return "old $name"
        }

        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "restore $name to $oldState"
        }
    }

    @Test
    fun setsEachElementInOrderAndRestoresInReverse() {
        // The three elements are set in the order they were added and restored in reverse, each
        // given back the state its own update returned. The CoroutineName is skipped.
        val three = Named("a") + CoroutineName("x") + Named("b") + Named("c")
        restoreThreadContext(three, updateThreadContext(three, null))
        assertEquals(
            listOf("set a", "set b", "set c", "restore c to old c", "restore b to old b", "restore a to old a"),
            log
        )

        log.clear()
        val one = CoroutineName("x") + Named("d")
        // With a single element, the returned state is that element's own value.
        val state = updateThreadContext(one, null)
        assertEquals("old d", state)
        restoreThreadContext(one, state)
        assertEquals(listOf("set d", "restore d to old d"), log)

        val none = CoroutineName("x")
        // A context with no thread elements yields NO_THREAD_ELEMENTS. Restoring it logs nothing,
        // so only the two earlier entries remain.
        assertSame(NO_THREAD_ELEMENTS, updateThreadContext(none, null))
        restoreThreadContext(none, NO_THREAD_ELEMENTS)
        assertEquals(2, log.size)
    }
}
