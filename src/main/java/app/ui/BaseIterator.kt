/*
 * Implements a lazily computed iterator. hasNext and next ask the subclass's advance for one
 * element, which advance reports through set or ends through skip. The state field records whether
 * that element is pending, cached or finished.
 */
package app.ui

import java.util.NoSuchElementException

abstract class BaseIterator<T> : Iterator<T> {
    // 0: not computed, 1: value ready, 2: finished, 3: computing
    var state: Int = 0

    var nextValue: T? = null

    /**
     * State 3 means advance is still running, or it returned without calling set or skip, so the
     * query is rejected.
     */
    override fun hasNext(): Boolean = when (state) {
        0 -> isReady()
        1 -> true
        2 -> false
        else -> throw IllegalArgumentException(
            StringDecoder.decode(
                "",
                (CharSeed.next() xor -7893).toShort(),
                (CharSeed.next() xor 0xffffafb9.toInt()).toShort()
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (state == 1) {
            state = 0
            return nextValue as T
        }
        if (state == 2 || !isReady()) {
            throw NoSuchElementException()
        }
        state = 0
        return nextValue as T
    }

    fun skip() {
        state = 2
    }

    abstract fun advance()

    fun set(value: T) {
        nextValue = value
        state = 1
    }

    /**
     * Returns true only if advance called set; after skip it returns false.
     */
    private fun isReady(): Boolean {
        state = 3
        advance()
        return state == 1
    }
}
