/*
 * Shared empty arrays, capacity sizing and binary searches over the sorted prefix of int and long
 * arrays.
 */
package app.ui

object ArrayUtils {
    @JvmField
    val EMPTY_INTS: IntArray = IntArray(0)
    @JvmField
    val EMPTY_LONGS: LongArray = LongArray(0)
    @JvmField
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun growCapacity8(currentSize: Int): Int = idealSize(8 * currentSize) / 8

    @JvmStatic
    fun idealSize(size: Int): Int {
        val bytesPerPage: Int = 32
        val spaceForObjectHeader: Int = 12
        for (it in 4..<bytesPerPage) {
            val chunkSize = (1 shl it) - spaceForObjectHeader
            if (size <= chunkSize) {
                return chunkSize
            }
        }
        return size
    }

    @JvmStatic
    fun binarySearchInt(
        array: IntArray,
        size: Int,
        value: Int,
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // Unsigned shift keeps the midpoint non-negative even if lo + hi overflows.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    @JvmStatic
    fun binarySearchLong(
        array: LongArray,
        size: Int,
        value: Long,
    ): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return lo.inv()
    }

    @JvmStatic
    fun valueEquals(
        a: Any?,
        b: Any?,
    ): Boolean = a == b

    @JvmStatic
    fun growCapacity4(currentSize: Int): Int = idealSize(4 * currentSize) / 4
}
