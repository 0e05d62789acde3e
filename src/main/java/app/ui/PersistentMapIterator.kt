/*
 * Base for iterators over a persistent map builder: it reads one entry ahead from the wrapped
 * iterator and records the builder's modification count, so removal and checked actions fail fast
 * after changes made elsewhere.
 */
package app.ui

import java.util.ConcurrentModificationException

internal abstract class PersistentMapIterator<K, V>(
    val builder: PersistentBuilder<K, V>,
    val iterator: Iterator<Map.Entry<K, V>>
) {
    var next: Map.Entry<K, V>? = null
    var current: Map.Entry<K, V>? = null
    var modCount = builder.modCount()
    init {
        // Prefetches the first entry so hasNext is right before any advance.
        advance()
    }

    fun hasNext(): Boolean = next != null

    fun remove() {
        if (builder.modCount() != modCount) {
            throw ConcurrentModificationException()
        }
        // There is no current entry before the first advance or right after a removal.
        val entry = current ?: throw IllegalStateException()
        builder.remove(entry.key)
        current = null
        // Resyncs the count so this iterator's own removal is not later seen as an outside change.
        modCount = builder.modCount()
    }

    fun advance() {
        // Shifts the lookahead into current; next becomes null once the wrapped iterator is
        // exhausted.
        current = next
        next = if (iterator.hasNext()) {
            iterator.next()
        } else {
            null
        }
    }

    fun <T> withModCheck(action: () -> T): T {
        if (builder.modCount() != modCount) {
            throw ConcurrentModificationException()
        }
        val result = action()
        // Accepts any changes the action itself made to the builder.
        modCount = builder.modCount()
        return result
    }
}
