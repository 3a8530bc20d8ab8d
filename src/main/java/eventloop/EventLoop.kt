/*
 * Runs queued tasks one at a time in FIFO order and counts its users. Once the count falls to zero
 * after a shutdown was requested, it calls shutdown.
 */
package eventloop

import coroutines.ArrayQueue

internal abstract class EventLoop : EventLoopBase() {
    private var useCount = 0L
    private var shutdownRequested = false

    private var _queue: ArrayQueue<Task<*>>? = null
    private val queue: ArrayQueue<Task<*>> get() = _queue ?: ArrayQueue<Task<*>>().also { _queue = it }

    fun enqueue(task: Task<*>) {
        queue.addLast(task)
    }

    fun processNextTask(): Boolean {
        // Returns false without creating the queue when nothing was ever enqueued.
        val queue = _queue ?: return false
        val next = queue.removeFirstOrNull() ?: return false
        next.run()
        return true
    }

    open fun shutdown() {}


    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * Unconfined uses count in units of 2^32 and others in units of 1, so one unconfined use plus
     * two others give 0x100000002.
     */
    fun useCountDelta(unconfined: Boolean) =
        if (unconfined) 0x100000000L else 1L

    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * True while at least one unconfined use is counted.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= useCountDelta(unconfined = true)
}
