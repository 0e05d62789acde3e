/*
 * Iterates, with removal, over index-addressed storage that subclasses reach through elementAt and
 * removeAt. next reads at index and then advances it. remove steps index back, deletes that slot
 * and shrinks size, so iteration resumes at the element that shifted down.
 */
package app.ui

import java.util.NoSuchElementException

abstract class IndexedIterator<T : Any?>(
    intSize: Int
) : MutableIterator<T> {
    var index: Int = 0
    /**
     * Set by next and cleared by remove, so each next call allows at most one remove.
     */
    var canRemove: Boolean = false
    var size: Int = intSize

    override fun hasNext(): Boolean {
        return this.index < this.size
    }
    override fun next(): T {
        if (!this.hasNext()) {
            throw NoSuchElementException()
        }

        return elementAt(this.index++).also {
            this.canRemove = true
        }
    }
    override fun remove() {
        if (!this.canRemove) {
            Preconditions.throwIllegalState("")
        }

        index--
        removeAt(index)
        this.size--
        this.canRemove = false
    }

    abstract fun elementAt(int: Int): T

    abstract fun removeAt(int: Int)
}
