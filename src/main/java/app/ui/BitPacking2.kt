/*
 * Packs three masked integers and three flags into one Long and reads or rewrites single slots:
 * bits 0..25, 26..51 and 52..60 hold the integers, bits 61, 62 and 63 the flags. Each with*
 * function clears its slot with a fixed mask before OR-ing in the new value, so the other slots
 * stay as they were.
 */
package app.ui

object BitPacking2 {

    const val SIZE_64 = 64
    /**
     * Covers bits 0..60, every slot below the three flags.
     */
    const val BIT_MASK_61 = (1L shl 61) - 1
    /**
     * Values wider than 26 or 9 bits are cut down by these masks, not rejected; for example 1 shl
     * 26 packs as 0.
     */
    const val MASK_26 = (1 shl 26) - 1
    const val MASK_9 = (1 shl 9) - 1

    // Sign bit of each 32-bit half
    const val HALF_SIGN_BITS = -9223372034707292160L

    // One in each 32-bit half
    const val HALF_ONES = 4294967297L

    // Clears bits 26..51
    const val CLEAR_MID_MASK = -4503599560261633L

    // Clears bits 52..60
    const val CLEAR_CROSS_MASK = -2301339409586323457L

    const val ONE = 1
    const val TWO = 2
    const val NONE = 0
    const val MAX_MODE = 3
    const val MODE_COUNT = MAX_MODE

    /**
     * Bit 61 is the flag read by getFirstFlag and written by withFlag, withFlagSet and clearFlag.
     */
    private const val FIRST_FLAG = 1L shl 61
    private const val CLEAR_MASK = FIRST_FLAG.inv()

    fun pack(v0: Int, v1: Int, v2: Int, f0: Boolean, f1: Boolean, f2: Boolean): Long {
        var result = (MASK_26 and v0).toLong()
        result = result or ((MASK_26 and v1).toLong() shl 26)
        result = result or ((MASK_9 and v2).toLong() shl 52)
        result = result or ((if (f0) 1L else 0L) shl 61)
        result = result or ((if (f1) 1L else 0L) shl 62)
        result = result or ((if (f2) 1L else 0L) shl 63)
        return result
    }

    /**
     * After the shift, the higher slots and flags still sit above bit 25 of the result; the mask
     * drops them so only bits 26..51 remain.
     */
    fun getMainField(packed: Long): Int = MASK_26 and (packed shr 26).toInt()

    fun getCrossField(packed: Long): Int = MASK_9 and (packed shr 52).toInt()

    fun getLowField(packed: Long): Int = MASK_26 and packed.toInt()

    fun getFirstFlag(packed: Long): Int = 1 and (packed shr (SIZE_64 - 3)).toInt()

    fun getSecondFlag(packed: Long): Int = 1 and (packed shr (SIZE_64 - 2)).toInt()

    fun getSignBit(packed: Long): Int = 1 and (packed shr (SIZE_64 - 1)).toInt()

    fun withMidField(packed: Long, v: Int): Long {
        val shiftedV = (MASK_26 and v).toLong() shl 26
        return (packed and CLEAR_MID_MASK) or shiftedV
    }

    fun withCrossField(packed: Long, v: Int): Long {
        val shiftedV = (v and MASK_9).toLong() shl 52
        return (packed and CLEAR_CROSS_MASK) or shiftedV
    }

    fun withFlag(packed: Long, flag: Boolean): Long {
        val shifted = if (flag) FIRST_FLAG else 0L
        return (packed and CLEAR_MASK) or shifted
    }

    fun withFlagSet(packed: Long): Long = packed or FIRST_FLAG

    fun clearFlag(packed: Long): Long = packed and CLEAR_MASK

    fun boolToLong(b: Boolean): Long = if (b) 1L else 0L

    fun overlapLength(
        outer: Int, outerStart: Int, outerEnd: Int,
        innerStart: Int, innerEnd: Int, innerOffset: Int
    ): Int {
        val start = maxOf(innerStart, innerOffset)
        // Example: outer 5, outerStart 3, outerEnd 10, innerStart 2, innerEnd 8, innerOffset 4
        // gives start 4, span 4 + 8 - 8 + 1 = 5 and a result of 5 * 3 = 15.
        val span = start + (outerEnd - innerStart) - minOf(outerEnd, innerEnd) + 1
        return span * (outer - outerStart + 1)
    }

    fun selectOverlap(
        mode: Int,
        a0: Int, a1: Int, a2: Int, a3: Int,
        b0: Int, b1: Int, b2: Int, b3: Int
    ): Int = when (mode) {
        // Each mode feeds a different arrangement of the a and b values into overlapLength; any
        // mode outside 0..3 yields Int.MAX_VALUE.
        NONE -> overlapLength(a1, b3, a2, a0, b2, b0)
        ONE -> overlapLength(b1, a3, a2, a0, b2, b0)
        TWO -> overlapLength(a0, b2, a3, a1, b3, b1)
        3 -> overlapLength(b0, a2, a3, a1, b3, b1)
        else -> Int.MAX_VALUE
    }

    fun pack2(hi: Int, lo: Int): Long {
        // The mask stops sign extension: lo = -1 becomes 0xffffffff instead of setting all high
        // bits and wiping out hi.
        val loLong = lo.toLong() and 0xffffffffL
        return loLong or (hi.toLong() shl 32)
    }

    /**
     * The arithmetic shift keeps hi's sign, so pack2(-2, 7) reads back -2.
     */
    fun getHighWord(packed: Long): Int = (packed shr 32).toInt()

    fun getLowWord(packed: Long): Int = packed.toInt()

    // True when each 32-bit half of endB exceeds that of startA and each half of endA exceeds that of startB
    fun overlaps(startA: Long, endA: Long, startB: Long, endB: Long): Boolean =
        (((endB - startA - HALF_ONES) or (endA - startB - HALF_ONES)) and HALF_SIGN_BITS) == 0L
}
