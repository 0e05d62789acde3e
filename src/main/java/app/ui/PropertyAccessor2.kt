/*
 * Reflective property reference over a ValueProvider3 receiver, whose name and signature are
 * rebuilt from keyed strings on each construction and whose get reads the receiver's current
 * value.
 */
package app.ui

class PropertyAccessor2(
    receiver: Any?,
) : PropertyBase(
    receiver,
    ValueProvider3::class.java,
    propertyName(),
    propertySignature(),
    0,
) {
    override fun get(): Any? {
        // Throws if the receiver is null or not a ValueProvider3.
        return (receiver as ValueProvider3<*>).getValue()
    }

    private companion object {
        private fun propertySignature(): String {
            return StringDecoder.decode(
                "",
                (SignatureKey.value() xor 0xffffe951.toInt()).toShort(),
                (SignatureKey.value() xor 0xffff8876.toInt()).toShort(),
            )
        }

        // Rebuilds the property name from its encoded code points
        private fun propertyName(): String {
            val seed = (NameKey.value() xor 0xfffff401.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.of(code)
                // Each code point is shifted by the seed plus its index plus the codec offset,
                // giving one output code point per input.
                codes[count] = codec.toCodePoint(seed + count + codec.offsetOf(code))
                count++
            }
            return String(codes, 0, count)
        }
    }
}
