/*
 * Read-only bidirectional cursor over an AbstractList2 that starts at a checked index. Backward
 * moves are implemented here, while add and set always throw UnsupportedOperationException.
 */
package app.ui

import java.util.NoSuchElementException

open class ListCursor(val list: AbstractList2<Any?>, index: Int) : IndexedListIterator2(list), MutableListIterator<Any?>, Marker12 {
    init {
        AbstractList2.checkPositionIndex(index, list.size)
        this.setIndex(index)
    }

    override fun add(t: Any?) {
        throw UnsupportedOperationException(KeyTable.decode("", (SaltSource.value() xor 0x4e90).toShort()))
    }

    override fun hasPrevious(): Boolean {
        return this.getIndex() > 0
    }

    override fun nextIndex(): Int {
        return this.getIndex()
    }

    override fun previous(): Any? {
        if (!this.hasPrevious()) throw NoSuchElementException()
        // The index is lowered before the read, so from index 2 previous() returns element 1 and
        // leaves the index at 1.
        this.setIndex(this.getIndex() - 1)
        return list.get(this.getIndex())
    }

    /**
     * Returns -1 when the cursor is at the start of the list.
     */
    override fun previousIndex(): Int {
        return this.getIndex() - 1
    }

    override fun set(t: Any?) {
        throw UnsupportedOperationException(TextDecoder.decode("", (MaskSource.value() xor 0xffff8840.toInt()).toShort()))
    }
}
