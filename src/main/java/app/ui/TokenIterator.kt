package app.ui

import java.util.NoSuchElementException

/**
 * Iterates over the ranges of the input that lie between the matches found by a MatchSequence.
 */
class TokenIterator(private val s: MatchSequence) : Iterator<IntProgressionRange> {
    // -1: not yet computed, 0: no more ranges, 1: nextRange is ready
    var nextState: Int = -1
    var currentStartIndex: Int = MathUtils2.coerceIn(MatchSequence.startIndex(s), 0, MatchSequence.input(s).length)

    // Position of the next search, or -1 once the input is exhausted
    var index: Int = currentStartIndex
    var nextRange: IntProgressionRange? = null
    var counter: Int = 0

    private fun calculateNext() {
        if (index < 0) {
            nextState = 0
            nextRange = null
            return
        }

        if (MatchSequence.limit(s) > 0 && ++counter >= MatchSequence.limit(s) || index > MatchSequence.input(s).length) {
            nextRange = IntProgressionRange(currentStartIndex, TextExtensions.lastIndex(MatchSequence.input(s)))
            index = -1
        } else {
            val match = MatchSequence.getNextMatch(s).invoke(MatchSequence.input(s), index) as ValuePair?
            if (match == null) {
                nextRange = IntProgressionRange(currentStartIndex, TextExtensions.lastIndex(MatchSequence.input(s)))
                index = -1
            } else {
                val start = (match.first() as Number).toInt()
                val length = (match.second() as Number).toInt()
                nextRange = MathUtils2.until(currentStartIndex, start)
                currentStartIndex = start + length
                // Step past an empty match so the search advances
                index = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }

    override fun next(): IntProgressionRange {
        if (nextState == -1) calculateNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextRange as IntProgressionRange
        nextRange = null
        nextState = -1
        return result
    }
}
