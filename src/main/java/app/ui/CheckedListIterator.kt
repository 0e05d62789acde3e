/*
 * Walks an ArrayWindowList in both directions by reading its backing array at the window offset
 * plus an index, and routes add, remove and set through the list itself. The cursor nextIndex sits
 * between elements, while lastIndex records the element last returned, or -1 when there is none. A
 * saved modification count is checked against the root list's count before each operation, so a
 * structural change made outside this iterator raises ConcurrentModificationException.
 */
package app.ui

internal class CheckedListIterator<E>(private val list: ArrayWindowList<E>, index: Int) :
    MutableListIterator<E> {

    private var nextIndex: Int = 0
    /**
     * A value of -1 blocks remove and set; add and remove reset it, so each of those calls needs a
     * fresh next or previous first.
     */
    private var lastIndex: Int = -1
    private var expectedModCount: Int = ArrayWindowList.getModCount(list)

    init {
        nextIndex = index
    }

    private fun checkForComodification() {
        if (BackingList.getModCount(ArrayWindowList.getRoot(list)) != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: E) {
        checkForComodification()
        val addIndex = nextIndex++
        list.add(addIndex, element)
        lastIndex = -1
        // Refreshes the saved count after this iterator's own change so the next check does not
        // throw.
        expectedModCount = ArrayWindowList.getModCount(list)
    }

    override fun hasNext(): Boolean = nextIndex < ArrayWindowList.getLength(list)

    override fun hasPrevious(): Boolean = nextIndex > 0

    override fun next(): E {
        checkForComodification()
        if (nextIndex >= ArrayWindowList.getLength(list)) throw NoSuchElementException()
        val i = nextIndex++
        lastIndex = i
        // Indices are relative to the window, so the offset is added: with offset 3 and index 2,
        // array slot 5 is read.
        return ArrayWindowList.array(list)[ArrayWindowList.getOffset(list) + lastIndex] as E
    }

    override fun nextIndex(): Int = nextIndex

    override fun previous(): E {
        checkForComodification()
        val i = nextIndex
        if (i <= 0) throw NoSuchElementException()
        nextIndex = i - 1
        lastIndex = nextIndex
        return ArrayWindowList.array(list)[ArrayWindowList.getOffset(list) + lastIndex] as E
    }

    override fun previousIndex(): Int = nextIndex - 1

    override fun remove() {
        checkForComodification()
        if (lastIndex == -1) {
            val seed = RuntimeSeed.value()
            throw IllegalStateException(
                Encodings.tableId("", (seed xor 0x6738).inv().toShort())
            )
        }
        list.removeAt(lastIndex)
        // The cursor moves back to the removed slot because the later elements shift left by one.
        nextIndex = lastIndex
        lastIndex = -1
        expectedModCount = ArrayWindowList.getModCount(list)
    }

    override fun set(element: E) {
        checkForComodification()
        if (lastIndex == -1) {
            val firstSeed = DispatchSeed.value()
            val firstKey = (firstSeed xor 0x4282).toShort()
            val secondSeed = DispatchSeed.value()
            val secondKey = (secondSeed xor 0x6aa2).toShort()
            throw IllegalStateException(
                PairKeyDecoder.decode("", firstKey, secondKey)
            )
        }
        list.set(lastIndex, element)
    }
}
