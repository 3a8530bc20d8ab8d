/*
 * Checks that GeneratorSequence yields the seed, then each value the next function makes from the
 * last, and stops at null.
 */
package sequences

import org.junit.Assert.assertEquals
import org.junit.Test

class GeneratorSequenceTest {
    @Test
    fun seedsOnceThenFeedsEachItemToTheNextFunction() {
        var seeds = 0
        val sequence = GeneratorSequence({ seeds++; 1 }, { if (it < 4) it + 1 else null })
        assertEquals(listOf(1, 2, 3, 4), sequence.toList())
        assertEquals(1, seeds)
        assertEquals(emptyList<Int>(), GeneratorSequence<Int>({ null }, { it + 1 }).toList())
        val iterator = sequence.iterator()
        assertEquals(1, iterator.next())
        assertEquals(2, iterator.next())
        // A second iterator calls the seed again, so seeds rises to 2.
        assertEquals(2, seeds)
    }
}
