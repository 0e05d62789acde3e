/*
 * Holds an id and a label, and overrides toString to put decoded text pieces around them.
 */
package app.ui

data class LabelEntry(
    override val id: Int,
    override val label: String
) : LabeledValue() {

    override fun toString(): String {
        val mask = (SeedSource.value() xor -8171).toShort()
        val step = (SeedSource.value() xor -24617).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Here (count * step) xor mask is added to each code point rather than subtracted, so
            // count 0 adds just mask.
            codes[count] = codec.fromValue(codec.toValue(codePoint) + (count * step xor mask.toInt()))
            count++
        }
        // The result reads: decoded prefix, id, first decoded separator, label, then the final
        // decoded suffix.
        val builder = StringBuilder(String(codes, 0, count)).append(id)
        val maskSeed = MaskSource.value()
        return builder
            .append(PairKeyDecoder.decode("", (maskSeed xor -23465).toShort(), (MaskSource.value() xor -27530).toShort()))
            .append(label)
            .append(SingleKeyDecoder.decode("", (SaltSource.value() xor -21128).toShort()))
            .toString()
    }

    companion object {
        const val STATE_ZERO = 0x00
    }
}
