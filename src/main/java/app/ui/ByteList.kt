package app.ui

import java.util.RandomAccess

internal class ByteList(val bytes: ByteArray) : AbstractPrimitiveList(), RandomAccess {
    override val size: Int get() = ByteArrays.size(bytes)

    /**
     * Returns `true` if this list is empty.
     */
    override fun isEmpty(): Boolean = ByteArrays.isEmpty(bytes)

    /**
     * Returns `true` if the specified element is present in the list.
     *
     * If [element] is not a [ByteValue] then `false` is returned.
     */
    override operator fun contains(element: Any?): Boolean {
        if (element !is ByteValue)
            return false
        return element.rawValue in this
    }

    /**
     * Gets the element at the specified index.
     */
    override operator fun get(index: Int): Any {
        return ByteValue.box(getByte(index))
    }

    /**
     * Returns the index of the first occurrence of the specified [element] in the list,
     * or `-1` if the specified element is not contained in the list.
     *
     * If [element] is not a [ByteValue] then `-1` is returned.
     */
    override fun indexOf(element: Any?): Int {
        if (element !is ByteValue)
            return -1
        return indexOfByte(element.rawValue)
    }

    /**
     * Returns the index of the last occurrence of the specified [element] in the list,
     * or `-1` if the specified element is not contained in the list.
     *
     * If [element] is not a [ByteValue] then `-1` is returned.
     */
    override fun lastIndexOf(element: Any?): Int {
        if (element !is ByteValue)
            return -1
        return lastIndexOfByte(element.rawValue)
    }

    /**
     * Returns `true` if the specified [element] is present in this array.
     */
    operator fun contains(element: Byte): Boolean {
        return ByteArrays.contains(bytes, element)
    }

    /**
     * Returns the index of the first occurrence of the specified [element] in this array,
     * or `-1` if the specified [element] is not contained in this array.
     */
    fun indexOfByte(element: Byte): Int {
        return ByteSearch.indexOf(bytes, element)
    }

    /**
     * Returns the index of the last occurrence of the specified [element] in this array, or -1 if the specified
     * [element] is not contained in this array.
     */
    fun lastIndexOfByte(element: Byte): Int {
        return ByteSearch.lastIndexOf(bytes, element)
    }

    /**
     * Returns the element at the specified [index] in this array.
     */
    fun getByte(index: Int): Byte =
        ByteArrays.get(bytes, index)
}
