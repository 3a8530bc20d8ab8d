/*
 * Copies a collection into arrays by walking its iterator, using size only as the first capacity,
 * so a collection that grows or shrinks during the copy still yields exactly the elements
 * iterated. toArray returns a fresh array or the shared empty one. toTypedArray fills the caller's
 * array when it is big enough, and otherwise allocates one of the same component type.
 */
package collections

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

@JvmField
internal val EMPTY_ARRAY: Array<Any?> = emptyArray<Any?>()

internal fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size != 0) {
        val iter = iterator()
        if (iter.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    // collection grew concurrently: enlarge by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iter.hasNext()) {
                    // collection shrank concurrently
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

internal fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        // Following the Collection.toArray(T[]) convention, a null after the last element marks
        // the end; here there are no elements.
        if (array.size > 0) array[0] = null
    } else {
        val iter = iterator()
        if (iter.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var result = if (size <= array.size) array
            else ReflectArray.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    // collection grew concurrently: enlarge by half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iter.hasNext()) {
                    if (result === array) {
                        // mark the end of the elements in the caller's array
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
        if (array.size > 0) array[0] = null
    }
    return array
}
