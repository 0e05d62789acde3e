/*
 * Pairs a list of items with an ElementList index map of equal size and exposes the items as a
 * read-only random-access list. The create factory routes iterable mapping through one shared
 * ListMapper.
 */
package app.ui

import java.util.RandomAccess

/**
 * A random-access list of items that keeps an [indexMap] of the same size.
 */
public class MappedList<T>(list: List<T>, public val indexMap: ElementList) :
    AbstractPrimitiveList<T>(), RandomAccess {

    /**
     * Declared before init, so the size check below sees it already filled.
     */
    public val items: List<T> = list.toRandomAccessList()

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    init {
        // Throws IllegalArgumentException when the sizes differ, for example three items against a
        // two-entry map.
        if (items.size != indexMap.size) throw IllegalArgumentException(ListMessages.decode("", (ListMessageKey.next() xor -20683).toShort(), (ListMessageKey.next() xor -29347).toShort()))
    }

    companion object {
        /**
         * One mapper instance serves every create call.
         */
        private val mapper = ListMapper()

        @JvmStatic
        public fun <T> create(iterable: Iterable<T>, map: (T) -> BufferSpan): MappedList<T> =
            mapper.mapList(iterable, map)
    }
}
