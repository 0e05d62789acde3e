/*
 * Iterates a LongArray as primitive longs. It also exposes the iterator members through a numeric
 * dispatch.
 */
package app.ui

import java.util.NoSuchElementException

internal class LongArrayIterator2(private val array: LongArray) : ValueIterator2() {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextLong(): Long {
        try {
            val values = array
            val current = index
            // The index advances before the read. If the read fails past the end, the catch steps
            // it back, so hasNext stays false and later calls throw again.
            index = current + 1
            return values[current]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    // Routes a member id to the matching body.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // The id is reduced modulo a key derived from KeySeed. Any remainder not handled here is
        // passed to the parent dispatch.
        return when (val index = id % (0x866613cd.toInt() xor KeySeed.key())) {
            4 -> nextLong()
            1167 -> hasNext()
            else -> super.dispatch(index, *args)
        }
    }
}
