/*
 * Checks SparseLinkedRow, one float per variable kept in id order, whose cache is linked into the
 * rows of each variable it holds.
 */
package solver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SparseLinkedRowTest {
    private val pool = VariablePool()
    private val cache = Cache()
    private val row = SparseLinkedRow(cache, pool)
    private val v = Array(13) { id -> Variable().also { it.id = id; pool.variablesById[id] = it } }

    private fun SparseLinkedRow.dump() = (0 until size()).joinToString(" ") { "${getVariable(it).id}=${valueAt(it)}" }

    @Test
    fun putAddAndRemoveKeepTheRowSortedById() {
        for (id in 12 downTo 5) row.put(v[id], id.toFloat())
        // full: the freed slot is reused, then the arrays grow past eight
        assertEquals(9f, row.remove(v[9], true), 0f)
        assertFalse(v[9].rows.contains(cache))
        row.add(v[9], 9f, true)
        for (id in 4 downTo 1) row.put(v[id], id.toFloat())
        // With false, remove keeps the cache in v5's rows, and putting v5 back still leaves its
        // use count at 1.
        row.remove(v[5], false)
        assertTrue(v[5].rows.contains(cache))
        row.put(v[5], 5f)
        assertEquals((1..12).joinToString(" ") { "$it=$it.0" }, row.dump())
        // Index 12 is one past the twelve entries and reads as 0.
        assertEquals(0f, row.valueAt(12), 0f)
        assertEquals(16, row.capacity)

        // A put of 0 and adds that reach 0 or leave 0.0005 drop the entry, while an added 0.0005
        // leaves 6 unchanged.
        row.put(v[3], 0f)
        row.add(v[4], -4f, true)
        row.add(v[6], 0.0005f, true)
        row.add(v[7], -6.9995f, true)
        row.put(v[8], 2f)
        assertEquals("1=1.0 2=2.0 5=5.0 6=6.0 8=2.0 9=9.0 10=10.0 11=11.0 12=12.0", row.dump())
        assertEquals(0f, row.getValue(v[4]), 0f)
        assertEquals(listOf(0, 0, 1, 1), listOf(3, 4, 5, 8).map { v[it].rowUsageCount })
    }

    @Test
    fun updateFromRowDivideByInvertAndClear() {
        cache.variable = v[1]
        cache.terms = SparseLinkedRow(Cache(), pool).apply { put(v[2], 3f); put(v[3], -1f) }
        row.put(v[1], 2f)
        // The row holds v1 with coefficient 2. v1 is replaced by 2 times the cache's terms, 3·v2 −
        // v3, which gives 6 and −2, and the coefficient 2 is returned.
        assertEquals(2f, row.updateFromRow(cache, true), 0f)
        assertEquals("2=6.0 3=-2.0", row.dump())
        assertFalse(v[1].rows.contains(cache))
        assertEquals(0f, row.remove(v[1], true), 0f)

        row.divideBy(4f)
        row.invert()
        // 6/4 and −2/4 give 1.5 and −0.5, which invert negates.
        assertEquals("2=-1.5 3=0.5", row.dump())
        row.divideBy(0f)
        assertEquals("2=-Infinity 3=Infinity", row.dump())
        row.clear()
        assertEquals(0, row.size())
        assertFalse(v[2].rows.contains(cache))
    }
}
