/*
 * Lazily splits input into the index ranges that lie between successive matches. getNextMatch
 * supplies each match as a start index and length. The iterator computes one range ahead and
 * caches it until next consumes it.
 */
package regex

class RegexFindSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var counter: Int = 0
        // An out-of-range startIndex is clamped, so -5 starts at 0.
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                // The rest of the input becomes the last range
                nextItem = currentStartIndex..input.lastIndex
                // -1 marks the search as finished, so the following call ends the sequence. With
                // limit 2, this makes the second range the whole rest of the input.
                nextSearchIndex = -1
                nextState = 1
            } else {
                val match = getNextMatch(input, nextSearchIndex)
                if (match == null) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // For input "a,b" with a match at 1 of length 1, this yields 0 until 1,
                    // resumes the search at 2, and the final range is 2..2.
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // A zero-length match moves the search one character on, or the same empty
                    // match would repeat forever.
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
