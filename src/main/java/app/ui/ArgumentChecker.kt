/*
 * Throws IllegalArgumentException for a Bounds3 in two cases: when first and second are both zero,
 * or when third and fourth are both nonzero. Each case builds its message at runtime.
 */
package app.ui

class ArgumentChecker {

    fun check(container: Bounds3) {
        if (container.first() == 0 && container.second() == 0) {
            val key = (CharCodec.loadKey() xor 0xffffda5f.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            // Decode the message one code point at a time
            while (reader.hasNext()) {
                val code = reader.next()
                val table = CharTable.of(code)
                // Each output code point uses three times the key, plus the position index and the
                // input's index within its table.
                codes[index] = table.toCodePoint(key + key + key + index + table.toIndex(code))
                index++
            }
            val secret = String(codes, 0, index)
            throw IllegalArgumentException(secret)
        } else if (container.third() != 0 && container.fourth() != 0) {
            val secret =
                StringDecoder.decodeString12(
                    "",
                    (StringKeys.seed() xor 0x756f).toShort(),
                    (StringKeys.seed() xor 0x1a9a).toShort()
                )
            throw IllegalArgumentException(secret)
        }
    }
}
