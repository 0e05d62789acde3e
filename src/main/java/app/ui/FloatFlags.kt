package app.ui

object FloatFlags {
    const val Bit1: Long = 0x1L
    const val Bit2: Long = 0x2L

    // The float's raw bits go into the high 32 bits, the two flags into the low bits.
    @JvmStatic
    fun pack(value: Float, firstFlag: Boolean, secondFlag: Boolean = false): Long {
        val flagBits = (if (firstFlag) Bit1 else 0L) or (if (secondFlag) Bit2 else 0L)
        return PackedOffset.constructorImpl(value.toRawBits().toLong().shl(32) or (flagBits and 0xFFFFFFFFL))
    }

    @JvmStatic
    fun create(value: Float, firstFlag: Boolean, secondFlag: Boolean): Long = pack(value, firstFlag, secondFlag)
}
