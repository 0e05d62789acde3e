/*
 * Wraps one iterator as an iterable; repeated iterator() calls share its position.
 */
package app.ui

class IteratorIterable(val iterator: Iterator<Any?>) : IterableSource {
    override fun iterator(): Iterator<Any?> = iterator
}
