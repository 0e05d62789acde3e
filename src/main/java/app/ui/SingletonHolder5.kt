/*
 * Serializer for Byte values that writes and reads one byte through the encoder and decoder. Its
 * descriptor is built once, when the object initializes.
 */
package app.ui

object SingletonHolder5 : ValueSerializer<Byte> {
    override val descriptor = run {
        val seed = (SeedGenerator.seedA() xor 0xffffdd4d.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            codes[index] = codec.fromValue(codec.toValue(codePoint) - ((seed.toInt() and index) + (seed.toInt() or index)))
            // (index and 1) + (index or 1) equals index + 1, a plain increment; for index 2 it
            // gives 0 + 3 = 3.
            index = (index and 1) + (index or 1)
        }
        TypeReference(String(codes, 0, index), DefaultOptions)
    }

    override fun serialize(encoder: ValueEncoder, value: Byte) {
        encoder.encodeByte(value)
    }

    override fun deserialize(decoder: Decoder3): Byte = decoder.decodeByte()
}
