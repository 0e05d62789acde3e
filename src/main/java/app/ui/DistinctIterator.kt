/*
 * Lazily yields each element of the wrapped iterator whose key has not been seen before, keeping
 * every seen key in a set.
 */
package app.ui

import java.util.HashSet

internal class DistinctIterator<T, K>(
    private val iterator: Iterator<T>,
    private val keySelector: (T) -> K
) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (iterator.hasNext()) {
            val value = iterator.next()
            val key = keySelector(value)
            // add returns false for a repeated key, so later duplicates are skipped.
            if (seenKeys.add(key)) {
                setNext(value)
                return
            }
        }
        done()
    }
}
