/*
 * Singleton marker whose name is computed once, at object initialization, by a decoding loop; any
 * reference to it compares equal and hashes to one fixed value.
 */
package app.ui

internal object EmptyMarker3 : NamedBase(
    run {
        val base = (StateSource.nextState() xor -8903).toShort()
        val step = (StateSource.nextState() xor -1677).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        /**
         * Each code point has its value reduced by (index times step plus base) XORed with the
         * CipherTable.KEY entry at index modulo the key size.
         */
        while (cursor.hasMore()) {
            val code = cursor.nextCode()
            val codec = GlyphCodec.forCode(code)
            val value = codec.toValue(code)
            val keyPart = CipherTable.KEY[index % CipherTable.KEY.size]
            val mix = index * step + base
            codes[index] = codec.fromValue(value - (mix xor keyPart.toInt()))
            index++
        }
        String(codes, 0, index)
    },
    null,
) {
    internal const val ID = 0

    override fun equals(other: Any?): Boolean = this === other || other is EmptyMarker3

    override fun hashCode(): Int = 782557714

    override fun toString(): String = RuntimeChecks.decrypt("", (RandomSource2.advanceState() xor 0x2124).toShort())
}
