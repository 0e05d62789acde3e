/*
 * Lazily yields elements from the sequence's source until the first element that fails the
 * predicate. Iteration then ends even if later elements would match. hasNext and next share the
 * cached state, so each source element is read at most once.
 */
package app.ui

import java.util.NoSuchElementException

/**
 * [Iterator] over a [FilteringSequence] that yields source elements while they match its predicate.
 */
class FilteringIterator<T>(private val source: FilteringSequence<T>) : Iterator<T> {
    val iterator = source.source.iterator()
    var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
    var nextItem: T? = null

    /**
     * A match is cached with state 1. Exhaustion or a failing element sets state 0, which stays
     * final. For example, source [2, 4, 5, 6] with an is-even predicate yields 2 and 4; 5 is
     * consumed and 6 is never read.
     */
    private fun calcNext() {
        if (iterator.hasNext()) {
            val item = iterator.next()
            if (source.predicate(item)) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (nextState == -1) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result = nextItem
        // Resetting to -1 makes the next call fetch a fresh element.
        nextItem = null
        nextState = -1
        return result as T
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            calcNext()
        }
        return nextState == 1
    }
}
