/*
 * Drives RegexFindSequence with finder lambdas that give a match's start and length, or null, and
 * checks the ranges it yields between matches.
 */
package regex

import org.junit.Assert.assertEquals
import org.junit.Test

class RegexFindSequenceTest {
    private val commas = { input: CharSequence, from: Int ->
        input.indexOf(',', from).takeIf { it >= 0 }?.let { it to 1 }
    }

    @Test
    fun givesTheRangesBetweenMatches() {
        val input = "a,b,c,d"
        // A limit of 3 yields at most three ranges, the last running to the end, while 0 sets no
        // limit.
        assertEquals(listOf("a", "b", "c,d"), RegexFindSequence(input, 0, 3, commas).map { input.substring(it) }.toList())
        assertEquals(listOf("a", "b", "c", "d"), RegexFindSequence(input, 0, 0, commas).map { input.substring(it) }.toList())
        assertEquals(listOf(0..6), RegexFindSequence(input, -3, 1, commas).toList())

        val digits = "0123456789"
        assertEquals(listOf(7..9), RegexFindSequence(digits, 7, 0) { _, _ -> null }.toList())
        val searched = mutableListOf<Int>()
        // The finder records each start it is asked for: the empty match at 5 ends the first range
        // at 4, and the next search starts at 6.
        val ranges = RegexFindSequence(digits, 0, 0) { _, from -> searched += from; if (from == 0) 5 to 0 else null }
        assertEquals(listOf(0..4, 5..9), ranges.toList())
        assertEquals(listOf(0, 6), searched)
    }
}
