/*
 * Provides bit operations (rotation, leading and trailing zero counts, highest and lowest set bit,
 * set-bit count) for Int, Long, Byte and Short. The Int and Long versions forward straight to
 * java.lang.Integer and java.lang.Long. The Byte and Short versions widen through their unsigned
 * conversion so that sign extension adds no bits, then correct the result back to 8 or 16 bits.
 * The methods keep no state and can be called in any order.
 */
package app.ui

/**
 * Bit-twiddling helpers for unsigned values held in signed primitives.
 */
object BitOps {
    fun rotateLeftInt(value: Int, amount: Int) = Integer.rotateLeft(value, amount)
    fun rotateRightInt(value: Int, amount: Int) = Integer.rotateRight(value, amount)
    fun leadingZerosInt(value: Int) = Integer.numberOfLeadingZeros(value)
    fun trailingZerosInt(value: Int) = Integer.numberOfTrailingZeros(value)
    fun highestOneBitInt(value: Int) = Integer.highestOneBit(value)
    fun lowestOneBitInt(value: Int) = Integer.lowestOneBit(value)
    fun bitCountInt(value: Int) = Integer.bitCount(value)

    fun rotateLeftLong(value: Long, amount: Int) = java.lang.Long.rotateLeft(value, amount)
    fun rotateRightLong(value: Long, amount: Int) = java.lang.Long.rotateRight(value, amount)
    fun leadingZerosLong(value: Long) = java.lang.Long.numberOfLeadingZeros(value)
    fun trailingZerosLong(value: Long) = java.lang.Long.numberOfTrailingZeros(value)
    fun highestOneBitLong(value: Long) = java.lang.Long.highestOneBit(value)
    fun lowestOneBitLong(value: Long) = java.lang.Long.lowestOneBit(value)
    fun bitCountLong(value: Long) = java.lang.Long.bitCount(value)

    /**
     * Rotation stays within 8 bits (16 for Short), so bits shifted out at one end come back at the
     * other end of the narrow value, not of an Int.
     */
    fun rotateLeftByte(value: Byte, amount: Int) = value.rotateLeft(amount)
    fun rotateRightByte(value: Byte, amount: Int) = value.rotateRight(amount)
    /**
     * The widened value has 24 extra high zeros, so they are subtracted: 0x10 becomes 16, Int
     * gives 27, and the result is 3. Zero gives 32 - 24 = 8.
     */
    fun leadingZerosByte(value: Byte) = Integer.numberOfLeadingZeros(value.toUByte().toInt()) - 24
    /**
     * Setting bit 8 caps the count at the byte width: for zero, 0x100 gives 8 instead of 32.
     */
    fun trailingZerosByte(value: Byte) = Integer.numberOfTrailingZeros(value.toUByte().toInt() or 0x100)
    /**
     * Widening unsigned keeps the sign bit at bit 7: -128 becomes 0x80 and comes back as -128,
     * while a signed widening would give 0x80000000 and truncate to 0.
     */
    fun highestOneBitByte(value: Byte) = Integer.highestOneBit(value.toUByte().toInt()).toByte()
    fun lowestOneBitByte(value: Byte) = Integer.lowestOneBit(value.toUByte().toInt()).toByte()
    /**
     * An all-ones byte counts as 8, not the 32 that sign extension would give.
     */
    fun bitCountByte(value: Byte) = Integer.bitCount(value.toUByte().toInt())

    fun rotateLeftShort(value: Short, amount: Int) = value.rotateLeft(amount)
    fun rotateRightShort(value: Short, amount: Int) = value.rotateRight(amount)
    /**
     * Subtracts the 16 high zeros added by widening, so zero gives 16.
     */
    fun leadingZerosShort(value: Short) = Integer.numberOfLeadingZeros(value.toUShort().toInt()) - 16
    /**
     * Setting bit 16 caps the result at 16 when the value is zero.
     */
    fun trailingZerosShort(value: Short) = Integer.numberOfTrailingZeros(value.toUShort().toInt() or 0x10000)
    fun highestOneBitShort(value: Short) = Integer.highestOneBit(value.toUShort().toInt()).toShort()
    fun lowestOneBitShort(value: Short) = Integer.lowestOneBit(value.toUShort().toInt()).toShort()
    fun bitCountShort(value: Short) = Integer.bitCount(value.toUShort().toInt())
}
