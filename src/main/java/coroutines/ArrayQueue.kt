/*
 * Wraps Kotlin's ArrayDeque: addLast appends, and removeFirstOrNull takes the oldest element or
 * null.
 */
package coroutines

/**
 * A first-in first-out queue.
 */
class ArrayQueue<T : Any> {
    private val elements = ArrayDeque<T>()

    fun addLast(element: T) = elements.addLast(element)

    fun removeFirstOrNull(): T? = elements.removeFirstOrNull()
}
