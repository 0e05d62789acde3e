/*
 * Presents a ShortArray as a read-only, random-access List<Short>, answering every query from the
 * wrapped array.
 */
package app.ui

import java.util.RandomAccess

class ShortList(private val array: ShortArray) : AbstractPrimitiveList<Short>(), RandomAccess {
    override fun contains(element: Short): Boolean = array.contains(element)
    override fun indexOf(element: Short): Int = array.indexOf(element)
    override fun isEmpty(): Boolean = array.isEmpty()
    override fun lastIndexOf(element: Short): Int = array.lastIndexOf(element)
    override val size: Int get() = array.size
    /**
     * An index out of range throws from the array access itself.
     */
    override fun get(index: Int): Short {
        return array[index]
    }
}
