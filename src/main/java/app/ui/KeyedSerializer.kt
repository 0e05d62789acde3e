/*
 * Encodes one key together with the value a holder supplies for it, reading both from fixed slots
 * of a source, and names those two slots in describe, deferring to the parent for any other key.
 */
package app.ui

object KeyedSerializer : AbstractRangeSpec(0, 2) {

    override fun write(source: ValueSource3, descriptor: Descriptor<*>, encoder: Encoder, listener: RippleListener) {
        // Slot 1 must hold a Key and slot 0 a ValueHolder23, or these casts throw
        // ClassCastException before encoding begins.
        val key = source[secondIndex] as Key
        val enum = source[firstIndex] as ValueHolder23
        encoder.begin()
        encoder.encode(key, enum.valueFor(key), false)
        encoder.end()
    }

    val firstIndex get() = IntValue.intOf(0)

    val secondIndex get() = IntValue.intOf(1)

    override fun describe(key: Int): String {
        return when {
            IntValue.matches(key, firstIndex) -> StringCipher.decode(
                "\u0007\u0013\u0007\u000b\u0011\u0013",
                (SeedSource.seed() xor 0xffffa924.toInt()).toShort()
            )
            IntValue.matches(key, secondIndex) -> {
                // The name is built by adding two offset-derived seeds and the character's
                // position to each code point of the literal.
                val seedA = (OffsetSource.offset() xor 0x16ca).toShort()
                val seedB = (OffsetSource.offset() xor 0x52a).toShort()
                val codes = IntArray("P[WT".length)
                val scanner = CodePointScanner("P[WT")
                var index = 0
                while (scanner.hasNext()) {
                    val code = scanner.next()
                    val codec = CharCodec.of(code)
                    codes[index] = codec.fromCode(seedA + index + codec.toCode(code) + seedB)
                    index++
                }
                String(codes, 0, index)
            }
            else -> super.describe(key)
        }
    }
}
