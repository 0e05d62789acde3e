/*
 * Produces a Duration3 from the holder's resolver and returns the unwrapped value when the result
 * is valid. Otherwise it throws IllegalStateException with a message made of a decoded prefix, the
 * resolver, a decoded suffix and the failed result.
 */
package app.ui

class ValidatedResultProvider(
    val holder: ValueHolder,
) : Function0<Duration3> {
    override fun invoke(): Duration3 {
        val resolver = ValueHolder.resolver(holder)
        // The resolver is invoked once per call; the error path reads it again only to append it
        // to the message.
        val result = resolver.invoke()
        return if (result.isValid()) {
            result.value()
        } else {
            val builder = StringBuilder(
                StringDecoder.decode("", (PadSource.value() xor 0xffffa7b4.toInt()).toShort()),
            ).append(ValueHolder.resolver(holder))
            // Decodes the message suffix from its encoded code points.
            val seed = (OffsetSource.value() xor 0xffff9a58.toInt()).toShort().toInt()
            val offset = (OffsetSource.value() xor 0xffffc626.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is shifted by seed + index - offset; seed 7, offset 3 and index
                // 2 add 6.
                codes[length] = codec.encode(seed + length + codec.decode(codePoint) - offset)
                length++
            }
            // The message ends with the failed result's own string form.
            throw IllegalStateException(builder.append(String(codes, 0, length)).append(result).toString())
        }
    }
}
