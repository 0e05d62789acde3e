/*
 * Packs int fields into one Long, either as two 32-bit halves or as a 31-bit field at bits 0 to
 * 30, another at bits 31 to 61, and flags at bits 62 and 63. Getters shift and mask one field out,
 * and setters clear that field with a mask and OR the new value in, leaving other bits unchanged.
 */
@file:Suppress("NOTHING_TO_INLINE")

package app.ui

/**
 * Returns bit 62 only, as 0 or 1; bit 63 is ignored.
 */
internal inline fun getTopBit(packed: Long): Int {
    return ((packed shr 62) and 1L).toInt()
}

internal inline fun getLowest(packed: Long): Int {
    return (packed and 0x7FFFFFFFL).toInt()
}
internal inline fun getMiddle(packed: Long): Int {
    return ((packed shr 31) and 0x7FFFFFFFL).toInt()
}
internal inline fun getHigh(packed: Long): Int {
    return ((packed shr 32) and 0xFFFFFFFFL).toInt()
}
internal inline fun getLow(packed: Long): Int {
    return (packed and 0xFFFFFFFFL).toInt()
}

/**
 * Keeps the low 32 bits and puts value in the upper 32, so setHigh(0, 1) gives 0x100000000.
 */
internal inline fun setHigh(packed: Long, value: Int): Long {
    return (packed and 0xFFFFFFFFL) or ((value.toLong() and 0xFFFFFFFFL) shl 32)
}

// The value is sign-extended before it is combined
internal inline fun setLow(packed: Long, value: Int): Long {
    return (packed and 0xFFFFFFFF00000000uL.toLong()) or value.toLong()
}

/**
 * Keeps bits 31 to 63 and replaces only bits 0 to 30 with the low 31 bits of value.
 */
internal inline fun setMiddle(packed: Long, value: Int): Long {
    return (packed and 0xFFFFFFFF80000000uL.toLong()) or
            (value.toLong() and 0x7FFFFFFFL)
}

/**
 * Keeps bits 0 to 30, 62 and 63, and puts the low 31 bits of value at bits 31 to 61.
 */
internal inline fun setHighField(packed: Long, value: Int): Long {
    return (packed and TOP_BITS_AND_LOW_FIELD_MASK) or
            ((value.toLong() and INT_MAX_LONG) shl 31)
}

/**
 * Sets bits 31 to 61 to all ones, so fromInt(5) reads 5 from getLowest and 0x7FFFFFFF from
 * getMiddle.
 */
internal inline fun fromInt(value: Int): Long {
    return (value.toLong() and INT_MAX_LONG) or 0x3FFFFFFF80000000L
}

// Int.MAX_VALUE as an index stands for a missing entry
internal inline fun packFromInts(
    highLong: Long,
    x3: Int,
    x2: Int,
    intArray: IntArray
): Long {
    // Entries are read only for real indices, so the sentinel never indexes the array.
    val x1 = if (x3 != Int.MAX_VALUE) intArray[x3] else Int.MAX_VALUE
    val x0 = if (x2 != Int.MAX_VALUE) intArray[x2] else Int.MAX_VALUE

    return (((highLong and TOP_TWO_BITS) or x1.toLong()) shl 31) or x0.toLong()
}

internal inline fun packFromLongs(
    highLong: Long,
    x3: Int,
    x2: Int,
    longArray: LongArray
): Long {
    // Only the low 32 bits of each looked-up Long are kept.
    val x1 = if (x3 != Int.MAX_VALUE) ((longArray[x3].toInt()) ) else Int.MAX_VALUE
    val x0 = if (x2 != Int.MAX_VALUE) {
        ((longArray[x2].toInt()) )
    } else Int.MAX_VALUE

    return (((highLong and TOP_TWO_BITS) or x1.toLong()) shl 31) or x0.toLong()
}

/**
 * Puts x in the upper 32 bits and ORs y below it, so pack(1, 2) is 0x100000002.
 */
internal fun pack(x: Int, y: Int): Long {
    return (x.toLong() shl 32) or y.toLong()
}

internal inline fun emptyLongs(): LongArray {
    return EMPTY_LONG_ARRAY
}

internal inline fun mask62(value: Long): Long {
    return value and LOW_62_MASK
}

internal inline fun signExtendLow(value: Long): Long {
    return (value and 0xFFFFFFFFL) or 0xFFFFFFFF00000000uL.toLong()
}


internal const val INT_MAX_VALUE = 0x7FFFFFFF

internal const val INT_MAX_SENTINEL = Int.MAX_VALUE
internal const val INT_MIN_LONG = Int.MIN_VALUE.toLong()
internal const val INT_MAX_LONG = Int.MAX_VALUE.toLong()
internal const val INT_MAX_MINUS_ONE_LONG = (Int.MAX_VALUE - 1L)
internal const val BIT_62 = 1L shl 62
/**
 * LOW_62_MASK covers bits 0 to 61, and TOP_TWO_BITS covers bits 62 and 63.
 */
internal const val LOW_62_MASK = BIT_62 - 1L
internal const val TOP_TWO_BITS = LOW_62_MASK.inv()
internal const val LOW_62_BITS_MASK = LOW_62_MASK
internal const val TOP_BITS_AND_LOW_FIELD_MASK = TOP_TWO_BITS or INT_MAX_LONG
internal const val LOW_FIELDS_MASK = (INT_MAX_LONG shl 32) or INT_MAX_LONG
@JvmField
internal val EMPTY_LONG_ARRAY = LongArray(0)
