/*
 * Packs two 32-bit values into one Long, with the first in the high half and the second in the low
 * half. Floats go in as their raw bit patterns.
 */
package app.ui

internal object LongPacking {
    @JvmStatic
    fun packFloats(a: Float, b: Float): Long {
        val high = a.toRawBits().toLong()
        val low = b.toRawBits().toLong()
        return (high shl 32) or (low and (0x00000000_FFFFFFFF))
    }

    @JvmStatic
    fun packInts(a: Int, b: Int): Long {
        val high = a.toLong()
        val low = b.toLong()
        // The mask clears the sign extension, so packInts(1, -1) gives 0x00000001_FFFFFFFF.
        return (high shl 32) or (low and (0x00000000_FFFFFFFF))
    }
}
