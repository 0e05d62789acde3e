/*
 * Fills a DoubleArray fixed at the constructor size, advancing the inherited position on each add;
 * toArray passes values and a new array of capacity() to copyInto.
 */
package app.ui

class DoubleArrayBuffer(size: Int) : ArrayBuffer<DoubleArray>(size) {
    val values: DoubleArray = DoubleArray(size)

    fun add(d: Double) {
        val buffer = values
        val index = position
        // position moves before the write, so adding past the constructor size throws
        // ArrayIndexOutOfBoundsException with position already advanced.
        position = index + 1
        buffer[index] = d
    }

    override fun indexOf(element: Any?): Int {
        // Anything but a DoubleArray, including null, fails the cast and throws instead of
        // returning.
        return indexOf(element as DoubleArray)
    }

    fun toArray(): DoubleArray {
        return copyInto(values, DoubleArray(capacity()))
    }

    // Returns the length of the given array.
    fun indexOf(array: DoubleArray): Int {
        return array.size
    }
}
