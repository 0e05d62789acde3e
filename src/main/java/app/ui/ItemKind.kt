/*
 * Wraps an Int as an item kind with three named constants. Each constant gets a text form that is
 * built each time toString runs, and any other value gets a fallback text.
 */
package app.ui

@JvmInline
internal value class ItemKind(val value: Int) {
    /**
     * Equality compares the wrapped Int, so a separately created ItemKind(1) still matches Sticky.
     */
    override fun toString(): String {
        return when {
            this == Default -> TextCipher.unmask("", (CipherSeed.value() xor 0xffffe868.toInt()).toShort())
            this == Sticky -> {
                val base = (CipherSeed.value() xor 0xffffe8e0.toInt()).toShort()
                val step = (CipherSeed.value() xor 0xffffe6c6.toInt()).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var position = 0
                // Rebuilds the text from its encoded code points.
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = GlyphMapper.of(codePoint)
                    // The subtracted amount changes with each position, so the same code point at
                    // two positions maps differently.
                    codePoints[position] = mapper.fromIndex(
                        mapper.toIndex(codePoint) - (position * step xor base.toInt())
                    )
                    position++
                }
                String(codePoints, 0, position)
            }
            this == Spacer -> PairDecoder.decode(
                "",
                (MaskSeed.value() xor 0xffffb180.toInt()).toShort(),
                (MaskSeed.value() xor 0xffff80a3.toInt()).toShort()
            )
            else -> TextCipher.decode("", (ShiftSeed.value() xor 0x3a12).toShort())
        }
    }

    /**
     * The constants use the consecutive values 0, 1 and 2; toString checks them in that order
     * before falling back.
     */
    companion object {
        val Default = ItemKind(0)
        val Sticky = ItemKind(1)
        val Spacer = ItemKind(2)
    }
}
