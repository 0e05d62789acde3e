/*
 * Presents a DoubleArray as a read-only random-access list; size, get and emptiness read the array
 * directly, and searches compare raw bits.
 */
package app.ui

import java.util.RandomAccess

internal class DoubleArrayList2(private val values: DoubleArray) :
    AbstractPrimitiveList<Double>(), RandomAccess {

    override val size: Int get() = values.size

    override fun get(index: Int): Double {
        return values[index]
    }
    override fun isEmpty(): Boolean = values.isEmpty()
    override fun contains(element: Double): Boolean {
        return containsValue(element)
    }

    override fun indexOf(element: Double): Int {
        return indexOfValue(element)
    }

    override fun lastIndexOf(element: Double): Int {
        return lastIndexOfValue(element)
    }

    fun indexOfValue(element: Double): Int {
        for (index in values.indices)
            // Comparing raw bits lets a NaN find a NaN stored with the same bits, while 0.0 and
            // -0.0 do not match each other.
            if (values[index].toRawBits() == element.toRawBits()) return index
        return -1
    }

    fun lastIndexOfValue(element: Double): Int {
        // Scans from the end so the last match wins; -1 when absent.
        for (index in values.indices.reversed())
            if (values[index].toRawBits() == element.toRawBits()) return index
        return -1
    }

    fun containsValue(element: Double) = indexOfValue(element) != -1

}
