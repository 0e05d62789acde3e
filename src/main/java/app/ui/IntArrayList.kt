/*
 * Presents an IntArray as a read-only random-access List<Int> by reading straight from the stored
 * array, so later writes to the array show through. Searches are delegated to ArgCounter.
 */
package app.ui

import java.util.RandomAccess

class IntArrayList(private val values: IntArray) : AbstractPrimitiveList<Int>(), RandomAccess {
    override fun contains(element: Int): Boolean {
        return ArgCounter.contains(values, element)
    }

    override fun indexOf(elem: Int): Int {
        return ArgCounter.indexOf(values, elem)
    }

    override fun isEmpty(): Boolean {
        return values.isEmpty()
    }

    override fun lastIndexOf(elem: Int): Int {
        return ArgCounter.lastIndexOf(values, elem)
    }

    /**
     * An index outside 0 until size throws the array's own out-of-bounds exception.
     */
    override fun get(index: Int): Int {
        return values[index]
    }

    override val size: Int
        get() = values.size
}
