/*
 * Data class that wraps one string. Its toString builds a prefix and a suffix from fixed source
 * strings and joins them as prefix, value, suffix. Each source code point is mapped to a code
 * through its GlyphCodec, shifted by seed-derived keys plus its index, and then converted back.
 */
package app.ui

data class NamedValue3(
    val value: String
) : NamedValueBase() {

    override fun toString(): String {
        val text = value
        val prefixKey = (ShiftSeed.next() xor 0xffffdf77.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val codePoint = prefixReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            val doubledKey = prefixKey + prefixKey
            // (a and b) + (a or b) equals a + b, so the new code is doubledKey + index + code. For
            // example, key 3, index 1 and code 10 give 6 + 1 + 10 = 17.
            prefixCodes[prefixLength] = codec.fromCode((doubledKey and prefixLength) + (doubledKey or prefixLength) + code)
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val offsetValue = OffsetSeed.next()
        // offsetKey and maskKey are read from OffsetSeed again on every call, in this order.
        val offsetKey = (((-9662).inv() and offsetValue) or (offsetValue.inv() and 0x25bd.inv())).toShort()
        val maskValue = OffsetSeed.next()
        val maskKey = (((-22318).inv() and maskValue) or (maskValue.inv() and 0x572d.inv())).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixLength = 0
        while (suffixReader.hasNext()) {
            val codePoint = suffixReader.next()
            val codec = GlyphCodec.of(codePoint)
            val code = codec.toCode(codePoint)
            val shifted = offsetKey + suffixLength
            val mixed = (shifted and code) + (shifted or code)
            // By the same identity, the result is offsetKey + index + code + maskKey.
            suffixCodes[suffixLength] = codec.fromCode((mixed and maskKey.toInt()) + (mixed or maskKey.toInt()))
            // This is suffixLength + 1 written through the same identity.
            suffixLength = (suffixLength and 1) + (suffixLength or 1)
        }
        return StringConcat.of(prefix, text, String(suffixCodes, 0, suffixLength))
    }
}
