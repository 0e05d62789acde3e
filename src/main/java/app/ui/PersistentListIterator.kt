package app.ui

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * List iterator over a [ListBuilder] that fails fast when the list is modified
 * other than through this iterator.
 */
internal class PersistentListIterator<E> internal constructor(
    private val list: ListBuilder<E>,
    private var index: Int
) : MutableListIterator<E> {

    private var lastReturned: Int = -1

    // Mod count of the list last seen by this iterator.
    private var modCount: Int = list.modCount

    /**
     * Throws ConcurrentModificationException if the list's mod count differs
     * from the one last seen by this iterator.
     */
    private fun checkForComodification() {
        if (list.modCount != modCount) throw ConcurrentModificationException()
    }

    override fun add(element: E) {
        checkForComodification()
        list.add(index++, element)
        lastReturned = -1
        modCount = list.modCount
    }

    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): E {
        checkForComodification()
        if (index >= list.size) throw NoSuchElementException()
        lastReturned = index++
        return list.array[lastReturned]
    }

    override fun nextIndex(): Int = index

    override fun previous(): E {
        checkForComodification()
        val i = index
        if (i <= 0) throw NoSuchElementException()
        index = i - 1
        lastReturned = index
        return list.array[lastReturned]
    }

    override fun previousIndex(): Int = index - 1

    override fun remove() {
        checkForComodification()
        val i = lastReturned
        if (i == -1) {
            val key = Key0.value()
            val message = MessageDecoder.decode(
                "",
                (key xor 0x2C7C).inv().toShort(),
                (Key0.value() xor 0xFFFFC84E.toInt()).toShort(),
            )
            throw IllegalStateException(message)
        }
        list.removeAt(i)
        index = lastReturned
        lastReturned = -1
        modCount = list.modCount
    }

    override fun set(element: E) {
        checkForComodification()
        val i = lastReturned
        if (i == -1) {
            // Decode an encrypted literal code point by code point.
            val prefix = (Key4.value() xor 0x3EFE).toShort().toInt()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var ci = 0
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val decoder = CharDecoder.of(cp)
                chars[ci] = decoder.toChar(decoder.rawValue(cp) + (prefix + ci))
                ci++
            }
            throw IllegalStateException(String(chars, 0, ci))
        }
        list[i] = element
    }
}
