/*
 * Acts as a serializer for Nothing that never writes or reads data. Both serialize and deserialize
 * throw InvalidArgumentException, and each builds its message with its own private routine from
 * SecondaryKey. The descriptor is the Descriptors object.
 */
package app.ui

object Relay : PathVisitor<Nothing> {
    override val descriptor: SerialDescriptor = Descriptors

    override fun serialize(encoder: ValueEncoder, value: Nothing) {
        throw InvalidArgumentException(serializeMessage())
    }

    override fun deserialize(input: Input): Nothing {
        throw InvalidArgumentException(deserializeMessage())
    }

    // Decodes the obfuscated message thrown by serialize.
    private fun serializeMessage(): String {
        // inv flips every bit of the XOR result before it is cut to 16 bits, and the positional
        // shift is then added rather than subtracted.
        val shift = (SecondaryKey.value() xor 0x1702).inv().toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = CharCodec.forCode(code)
            codes[index] = codec.encode(codec.decode(code) + (shift + index))
            index++
        }
        return String(codes, 0, index)
    }

    // Decodes the obfuscated message thrown by deserialize.
    private fun deserializeMessage(): String {
        val shift = (SecondaryKey.value() xor -0x4a89).toShort()
        // A second key-derived 16-bit value is subtracted from every code point after the
        // positional shift has been taken off.
        val offset = (SecondaryKey.value() xor 0x375f).inv().toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = CharCodec.forCode(code)
            codes[index] = codec.encode(codec.decode(code) - (shift + index) - offset)
            index++
        }
        return String(codes, 0, index)
    }
}
