/*
 * Builds a TypeSignature from two SerialDescriptors, passing null as the last argument and a
 * serial name computed by decodeSerialName.
 */
package app.ui

class ChainedFailure(
    first: SerialDescriptor,
    second: SerialDescriptor,
) : TypeSignature(
    decodeSerialName(),
    first,
    second,
    null,
) {
    private companion object {
        // Decodes the obfuscated serial name.
        fun decodeSerialName(): String {
            val shift = (PrimaryKey.value() xor 0x1fca).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                // Each code point is decoded, reduced by the key-derived shift plus its position,
                // and re-encoded, so equal characters at different positions shift differently.
                codes[index] = codec.encode(codec.decode(code) - (shift + index))
                index++
            }
            return String(codes, 0, index)
        }
    }
}
