package app.ui

import java.util.Arrays

/**
 * Contains some utility functions for manipulating array nodes. They are pure functions, so we
 * don't have to worry about aliasing for most use-cases.
 * */
internal object ArrayNodeUtils {
    /**
     * Returns a new array based on [arr] with two elements starting at [index]
     * removed. The new array will have less capacity than [arr].
     * */
    fun copyWithoutPair(
        arr: Array<Any?>,
        index: Int
    ): Array<Any?> {
        val newArray = arrayOfNulls<Any>(arr.size - 2)
        arr.copyInto(newArray, endIndex = index)
        arr.copyInto(newArray, index, index + 2, arr.size)
        return newArray
    }

    /**
     * Returns a new array based on [arr] with [key] and [value] set to
     * [index] and [index] + 1, respectively. Elements starting at [index]
     * are shifted to the right by two indices.
     * */
    fun <K, V> insertPair(
        arr: Array<Any?>,
        index: Int,
        key: K,
        value: V
    ): Array<Any?> {
        val newArray = arrayOfNulls<Any>(arr.size + 2)
        arr.copyInto(newArray, endIndex = index)
        arr.copyInto(newArray, index + 2, index, arr.size)
        newArray[index] = key
        newArray[index + 1] = value
        return newArray
    }

    /**
     * Returns a new array based on [arr] with [key] and [value] set to
     * [newIndex] and [newIndex] + 1, respectively. Elements from [newIndex]
     * up to [oldIndex] are shifted to the right by two indices, elements after
     * [oldIndex] by one index.
     * */
    fun <K, V> insertPairAt(
        arr: Array<Any?>,
        oldIndex: Int,
        newIndex: Int,
        key: K,
        value: V
    ): Array<Any?> {
        val newArray = Arrays.copyOf(arr, arr.size + 1)
        newArray.copyInto(newArray, oldIndex + 2, oldIndex + 1, arr.size)
        newArray.copyInto(newArray, newIndex + 2, newIndex, oldIndex)
        newArray[newIndex] = key
        newArray[newIndex + 1] = value
        return newArray
    }

    /**
     * Returns a new array based on [arr] with element at [index] removed.
     * Elements starting with [index] + 1 are shifted to the left
     * by one index.
     * */
    fun removeAt(
        arr: Array<Any?>,
        index: Int
    ): Array<Any?> {
        val newArray = arrayOfNulls<Any>(arr.size - 1)
        arr.copyInto(newArray, endIndex = index)
        arr.copyInto(newArray, index, index + 1, arr.size)
        return newArray
    }

    /**
     * Returns a new array based on [arr] with the key-value pair at [index]
     * removed and [element] placed at [rightIndex] - 2.
     * */
    fun replacePair(
        arr: Array<Any?>,
        index: Int,
        rightIndex: Int,
        element: MapNode<*, *>
    ): Array<Any?> {
        val newArray = arrayOfNulls<Any>(arr.size - 1)
        arr.copyInto(newArray, endIndex = index)
        arr.copyInto(newArray, index, index + 2, rightIndex)
        newArray[rightIndex - 2] = element
        arr.copyInto(newArray, rightIndex - 1, rightIndex, arr.size)
        return newArray
    }

    /**
     * Compute the index of [key] in a 32-wide trie node at [depth].
     * */
    fun indexAt(
        key: Int,
        depth: Int
    ) = key shr depth and 31

    const val BITS = 5
    const val WIDTH = 1 shl BITS
    const val BITS_MASK = WIDTH - 1
    const val MAX_SHIFT = 30
    const val LEVEL_STEP = 2 // 2 elements: key and value
}
