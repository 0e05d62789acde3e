package app.ui

import java.util.RandomAccess

/**
 * Wraps a float array as an immutable [List].
 */
internal class FloatArrayList(private val values: FloatArray) : AbstractPrimitiveList<Float>(), RandomAccess {
    override val size: Int get() = values.size
    override fun isEmpty(): Boolean = values.isEmpty()

    // Elements are compared by bit pattern, so NaN matches NaN and 0.0 differs from -0.0.
    override fun contains(element: Float): Boolean {
        for (value in values) {
            if (value.toBits() == element.toBits()) return true
        }
        return false
    }

    override fun get(index: Int): Float = values[index]

    override fun indexOf(element: Float): Int {
        for (index in values.indices) {
            if (values[index].toBits() == element.toBits()) return index
        }
        return -1
    }

    override fun lastIndexOf(element: Float): Int {
        for (index in values.indices.reversed()) {
            if (values[index].toBits() == element.toBits()) return index
        }
        return -1
    }
}
