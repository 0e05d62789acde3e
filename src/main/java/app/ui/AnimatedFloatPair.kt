/*
 * Holds two float suppliers and a reversed flag, and turns them into text only when toString runs.
 * toString decodes a prefix from a keyed code stream, then appends the current first value, a
 * decoded separator, the current second value and a decoded tail. It hands the builder to
 * BuilderSupport.close together with reversed and ')'.
 */
package app.ui

class AnimatedFloatPair(
    val first: () -> Float,
    val second: () -> Float,
    val reversed: Boolean = false,
) {
    override fun toString(): String {
        val key = (MarkerKey.value() xor 0xffffafd3.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodeReader("")
        var length = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            // Each output code is the source code's value plus three times the key plus its
            // position, so equal inputs at different positions decode differently.
            codes[length] = codec.fromValue(key + key + key + length + codec.toValue(code))
            length++
        }
        val prefix = String(codes, 0, length)
        // Both suppliers are invoked on every call, first before second, so the text reflects
        // their values at that moment.
        return BuilderSupport.close(
            StringBuilder(prefix).append(first.invoke())
                .append(
                    StringDecoder.decode(
                        "", (NodeKey.value() xor 0x295b).toShort(),
                        (NodeKey.value() xor 0x1c36).toShort()
                    )
                ).append(second.invoke())
                .append(
                    TextDecoder.decode(
                        "", (ContentKey.value() xor 0xfffff9f5.toInt()).toShort(),
                        (ContentKey.value() xor 0xffffb1b9.toInt()).toShort()
                    )
                ),
            reversed,
            ')'
        )
    }
}
