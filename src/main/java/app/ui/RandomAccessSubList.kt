/*
 * A read-only window over a BaseList that covers fromIndex inclusive to toIndex exclusive,
 * shifting each index by offset.
 */
package app.ui

import java.util.RandomAccess

class RandomAccessSubList<out E>(val list: BaseList<E>, fromIndex: Int, toIndex: Int) : BaseList<E>(), RandomAccess {
    val offset: Int = fromIndex
    var itemCount: Int

    init {
        checkRange(fromIndex, toIndex, list.size)
        itemCount = toIndex - fromIndex
    }

    override fun get(index: Int): E {
        // The index is checked against the window size, not the size of the backing list.
        checkIndex(index, itemCount)
        return list[index + offset]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        checkRange(fromIndex, toIndex, itemCount)
        // Nested windows point straight at the backing list. For example, subList(2, 5) on a
        // window at offset 3 covers list indexes 5 to 7.
        return RandomAccessSubList(list, fromIndex + offset, toIndex + offset)
    }

    override val size: Int
        get() = itemCount
}
