/*
 * Walks an AbstractPrimitiveList forward by index, returning each element in order. Removal is not
 * supported, so remove always throws.
 */
package app.ui

import java.util.NoSuchElementException

open class IndexedListIterator2(@JvmField val list: AbstractPrimitiveList) : MutableIterator<Any?>, IndexedCollection {
    var index: Int = 0
    /**
     * hasNext reads list.size() on every call, so the loop limit follows the list's current size.
     */
    override fun hasNext(): Boolean = index < list.size()
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        // The element is read before index moves on, so the first call returns element 0.
        return list.get(index++)
    }

    override fun remove() {
        val first = SlotSource.currentSlot()
        // grain and cohort are masks built from SlotSource.currentSlot() and are only used to make
        // the exception message.
        val grain = (((-21868).inv() and first) or (first.inv() and 0x556b.inv())).toShort()
        val second = SlotSource.currentSlot()
        val cohort = ((second or 0xffff8564.toInt()) and (second.inv() or (-31388).inv())).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var position = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            // (grain and position) + (grain or position) equals grain + position, so each code
            // point's offset is moved down by that amount.
            val shifted = decoder.offset(codePoint) - ((grain.toInt() and position) + (grain.toInt() or position))
            chars[position] = decoder.charOf((shifted and cohort.toInt()) + (shifted or cohort.toInt()))
            // This equals position + 1; for example, position 2 gives 0 + 3 = 3.
            position = (position and 1) + (position or 1)
        }
        throw UnsupportedOperationException(String(chars, 0, position))
    }
}
