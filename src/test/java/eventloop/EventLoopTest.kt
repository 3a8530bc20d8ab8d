/*
 * Tests EventLoop's queue and use counting: an empty loop reports no task, and enqueued tasks run
 * first-in first-out. After a confined and an unconfined use are both released, shutdown is
 * called.
 */
package eventloop

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EventLoopTest {
    @Test
    fun runsTasksInOrderAndShutsDownWhenConfinedUseEnds() {
        val log = mutableListOf<String>()
        val loop = object : EventLoop() {
            override fun shutdown() { log += "shutdown" }
        }
        assertFalse(loop.processNextTask())
        for (name in listOf("a", "b")) loop.enqueue(object : Task<Unit>() { override fun run() { log += name } })
        while (loop.processNextTask()) Unit
        assertEquals(listOf("a", "b"), log)

        // An unconfined use alone makes the unconfined loop active, and releasing it does not call
        // shutdown.
        loop.incrementUseCount(true)
        assertTrue(loop.isUnconfinedLoopActive())
        loop.decrementUseCount(true)
        loop.incrementUseCount(false)
        loop.incrementUseCount(true)
        loop.decrementUseCount(false)
        // Releasing the confined use while the unconfined one remains does not shut down.
        assertEquals(listOf("a", "b"), log)
        loop.decrementUseCount(true)
        assertEquals(listOf("a", "b", "shutdown"), log)
    }
}
