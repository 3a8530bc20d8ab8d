package coroutines

import common.Symbol
import kotlinx.coroutines.ThreadContextElement

import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 5)

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Update found no thread elements, so nothing was changed and nothing needs restoring.
    if (oldState === NO_THREAD_ELEMENTS) return
    // slow-path
    if (oldState is ThreadState) {
        // Restored in reverse of the order updateState applied them, unwinding the elements like a
        // stack.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }

    // a single element saved its own state: find the first one in the context
    val element = context.fold<ThreadContextElement<*>?>(null) { found, element ->
        found ?: element as? ThreadContextElement<*>
    }
    @Suppress("UNCHECKED_CAST")
    (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

// Counts the thread context elements; a single element is returned itself instead of a count
internal val countAll = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
    } else count
}

// Saves the state of each thread context element into the accumulated ThreadState
internal val updateState = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val threadElement = element as ThreadContextElement<Any?>
        // Value and element share one slot, and the index advances only after both are written.
        state.values[state.index] = threadElement.updateThreadContext(state.context)
        state.elements[state.index++] = threadElement
    }
    state
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count or element, skipping the counting fold. With no
    // elements this is 0, with one it is that element, with three it is 3.
    val countOrElement = oldState ?: context.fold(0, countAll)!!
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS // quick-cut when no elements to save
        // The ThreadState is sized to the count, and updateState fills slots 0 to count-1 in fold
        // order.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), updateState)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
