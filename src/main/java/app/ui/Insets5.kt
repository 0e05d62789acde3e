/*
 * Holds four float edges as a value type. Equality is by float bits, and the hash is kept
 * consistent with that equality. toString prints the edges in the order left, top, right, bottom,
 * joined by labels and separators decoded at runtime.
 */
package app.ui

data class Insets5(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) : AbstractFlags(true) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Insets5) return false
        val that = other as Insets5
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // That keeps equals consistent with Float.hashCode.
        if (java.lang.Float.compare(left, that.left) != 0) return false
        if (java.lang.Float.compare(top, that.top) != 0) return false
        if (java.lang.Float.compare(right, that.right) != 0) return false
        return java.lang.Float.compare(bottom, that.bottom) == 0
    }

    override fun hashCode(): Int {
        // The hash starts from left's hash times 31 and folds top and right in through HashUtil.
        // Bottom's hash is added last without a multiplier.
        var hashCode = java.lang.Float.hashCode(left) * 31
        hashCode = HashUtil.fold(top, hashCode, 31)
        hashCode = HashUtil.fold(right, hashCode, 31)
        return java.lang.Float.hashCode(bottom) + hashCode
    }

    override fun toString(): String {
        val builder = StringBuilder(
            LabelDecoder.decode("", (KeySeed.key() xor 0x791a).toShort(), (KeySeed.key() xor 0x6c9d).toShort())
        ).append(left)
        // The separator is decoded at runtime from its obfuscated form.
        val shift = (MaskSeed.key() xor 0xffff9b63.toInt()).toShort()
        val offset = (MaskSeed.key() xor 0xfffff060.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = GlyphCodec.of(code)
            // Each code has its position-dependent shift and the fixed offset subtracted.
            codes[i] = codec.fromCode(codec.toCode(code) - (shift + i) - offset)
            i++
        }
        // The bottom value and the closing ')' are joined last by concatThree.
        return StringHelper.concatThree(
            builder.append(String(codes, 0, i)).append(top)
                .append(NameDecoder.decode("", (SaltSeed.key() xor 0x499).toShort())).append(right)
                .append(SuffixDecoder.decode("", (KeySeed.key() xor 0x74d2).toShort())),
            bottom,
            ')'
        )
    }
}
