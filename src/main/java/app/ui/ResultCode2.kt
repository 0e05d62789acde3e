/*
 * Wraps a small integer code and maps each of the three known codes to a compatibility answer and
 * a display string; any other raw value makes both methods throw IllegalStateException.
 */
package app.ui

/**
 * Inline wrapper around one of the raw codes [ZERO], [ONE] and [TWO].
 */
@JvmInline
value class ResultCode2(val rawValue: Int) {

    /**
     * Returns true for ONE and false for TWO; for ZERO it is true only when
     * LocalAndroidId.equalsImpl finds that the name looked up under the default key differs from
     * LocalAndroidId.FIRST.
     */
    fun isCompatible(colorSpace: ColorSpaceSource): Boolean {
        if (this == ONE) return true

        if (this == ZERO) {
            return LocalAndroidId.equalsImpl(
                CacheHelper.lookup(colorSpace, LookupKeys.defaultKey()).name(),
                LocalAndroidId.FIRST.hashCode2()
            ).not()
        }

        if (this == TWO) return false

        // Reached only when the raw value is outside 0 to 2; the loop builds the exception message
        // character by character.
        val key = SlotStore.seed().xor(0x6c88).toShort()
        val offset = SlotStore.seed().xor(0x3ed5).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            codes[index] = codec.fromValue(codec.toValue(code) - (key + index) + offset)
            index++
        }
        throw IllegalStateException(String(codes, 0, index))
    }

    /**
     * Each known code returns a string from its own decoder and seed; an unknown code throws
     * instead of falling back to a default.
     */
    override fun toString(): String {
        if (this == ONE) {
            return StringCipher.decode(
                "",
                PcgRandom.seed().xor(-0x48A8).toShort()
            )
        }

        if (this == ZERO) {
            return TextCipher.decode(
                "",
                SlotStore.seed().xor(0xEB5).toShort()
            )
        }

        if (this != TWO) {
            throw IllegalStateException(
                PairKeyCipher.decode(
                    "",
                    SignSeed.seed().xor(-0x28FC).toShort(),
                    SignSeed.seed().xor(-0x7CF4).toShort()
                )
            )
        }

        return LabelCipher.decode(
            "",
            SignSeed.seed().xor(-0x52AC).toShort()
        )
    }

    /**
     * Equality compares raw values, so any ResultCode2(1) equals ONE, whatever instance it came
     * from.
     */
    companion object {
        val ONE: ResultCode2 = ResultCode2(1)
        val ZERO: ResultCode2 = ResultCode2(0)
        val TWO: ResultCode2 = ResultCode2(2)
    }

}
