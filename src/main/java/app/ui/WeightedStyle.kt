package app.ui

class WeightedStyle(
    val key: ArityKey,
    val weights: FloatArray,
    val weight: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class.java != WeightedStyle::class.java) return false
        val otherNode = other as WeightedStyle

        return when {
            key != otherNode.key -> false
            !weights.contentEquals(otherNode.weights) -> false
            else -> weight == otherNode.weight
        }
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + weights.contentHashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        // the prefix text is kept encoded and decoded here
        val mask = (KeySeed.value() xor 0x5012).toShort()
        val step = (KeySeed.value() xor 0x3ff0).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val glyph = GlyphShift.of(codePoint)
            codes[index] = glyph.encode(((index * step) xor mask.toInt()) + glyph.decode(codePoint))
            index++
        }
        return Builders.finish(
            StringBuilder(String(codes, 0, index)).append(key).append(
                PairDecoder.decode(
                    "",
                    (PairSeed.value() xor 0xffffc9b0.toInt()).toShort(),
                    (PairSeed.value() xor 0xffffe613.toInt()).toShort(),
                ),
            ).append(weights.contentToString())
                .append(
                    TextDecoder.unmask(
                        "",
                        (TailSeed.value() xor 0x32d2).toShort(),
                    ),
                ),
            weight,
            ')',
        )
    }
}
