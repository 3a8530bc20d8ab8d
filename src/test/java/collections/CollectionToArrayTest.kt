/*
 * Tests the array-copying functions on collections whose size disagrees with their iterator, so
 * the copies must follow what is yielded. No items give the shared EMPTY_ARRAY; a target that is
 * large enough is filled in place, and one that is too small is left as it was while a new array
 * is returned.
 */
package collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionToArrayTest {
    /** Reports size while its iterator yields items, as a collection changed while being copied does. */
    private fun changing(size: Int, vararg items: Any?) = object : AbstractCollection<Any?>() {
        override val size = size
        override fun iterator() = items.iterator()
    }

    @Test
    fun copiesWhatTheIteratorYields() {
        assertArrayEquals(arrayOf("a", "b", "c"), changing(2, "a", "b", "c").toArray())
        assertArrayEquals(arrayOf("a"), changing(3, "a").toArray())
        assertSame(EMPTY_ARRAY, changing(0).toArray())
        assertSame(EMPTY_ARRAY, changing(2).toArray())

        val into = arrayOf<Any?>("w", "x", "y", "z")
        assertSame(into, changing(2, "a", "b").toTypedArray(into))
        // Index two gets null after the last item; "z" beyond it stays.
        assertArrayEquals(arrayOf("a", "b", null, "z"), into)
        val small = arrayOf<Any?>("w")
        assertArrayEquals(arrayOf("a", "b", "c"), changing(2, "a", "b", "c").toTypedArray(small))
        assertArrayEquals(arrayOf("w"), small)
        val empty = arrayOf<Any?>("w", "x")
        changing(2).toTypedArray(empty)
        assertArrayEquals(arrayOf(null, "x"), empty)
    }
}
