/*
 * Pairs a shader fill with an alpha value as a Paint2, exposing the fill as its brush and
 * reporting no solid colour. Its text form joins a computed prefix, the fill, a computed
 * separator, the alpha and a closing parenthesis.
 */
package app.ui

// Classes: AlphaBrush

@ClassTag
data class AlphaBrush(val brush: ShaderFill, override val alpha: Float) : Paint2 {
    override fun currentBrush(): BaseBrush = brush

    /**
     * Reports the unspecified colour value instead of a colour derived from the fill.
     */
    override fun colorValue(): Long = ColorValue.Companion.unspecified()

    override fun toString(): String {
        val key = (SeedGenerator.seed() xor 0xffff89d8.toInt()).toShort().toInt()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        // Decodes the encoded prefix with the shared key table
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            // Each output value adds the source value to the table entry picked by position modulo
            // table size, xored with twice the key plus the position.
            codePoints[length] = codec.fromValue((CipherKeys.table[length % CipherKeys.table.size] xor (key + key + length)) + value)
            length++
        }
        val prefix = String(codePoints, 0, length)
        // The alpha is appended as a number, followed by the closing parenthesis.
        return StringHelper.appendIntAndChar(
            StringBuilder(prefix).append(this.brush).append(
                CryptoUtils.decodeString(
                    "",
                    (SeedSource.seed() xor 0xffffc48d.toInt()).toShort(),
                    (SeedSource.seed() xor 0xfffff078.toInt()).toShort()
                )
            ),
            this.alpha,
            ')'
        )
    }
}
