/*
 * Wraps an iterator over a TrackedList and reads one element ahead, so hasNext only checks the
 * buffered element and next shifts it into item. Each operation compares the owner's modCount with
 * the count recorded at construction or after its own last removal, and throws
 * ConcurrentModificationException on a mismatch. remove deletes the current item through the
 * owner, then records the new count so its own change is not flagged.
 */
package app.ui

import java.util.ConcurrentModificationException

class LookaheadIterator<T>(val owner: TrackedList<T>, val iterator: Iterator<T>) : MutableIterator<T> {
    var nextItem: T? = null

    var item: T? = null

    var expectedModCount: Int

    init {
        expectedModCount = owner.modCount()
        // Primes nextItem so that the first hasNext call has an element to check.
        advance()
    }

    private fun checkForComodification() {
        if (owner.modCount() != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    private inline fun <R> mutate(block: ValueProducer<R>): R {
        checkForComodification()
        val result = block.invoke()
        expectedModCount = owner.modCount()
        return result
    }

    private fun advance() {
        item = nextItem
        nextItem = if (iterator.hasNext()) iterator.next() else null
    }

    override fun hasNext(): Boolean {
        return nextItem != null
    }

    override fun next(): T {
        checkForComodification()
        advance()
        return item ?: throw IllegalStateException()
    }

    override fun remove() {
        checkForComodification()
        val curItem = item ?: throw IllegalStateException()
        owner.remove(curItem)
        item = null
        expectedModCount = owner.modCount()
    }
}
