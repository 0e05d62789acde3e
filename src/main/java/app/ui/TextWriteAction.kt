/*
 * Sets a decoded string as the sink's text, then builds a second string code point by code point
 * and appends it with target to the sink's builder.
 */
package app.ui

class TextWriteAction(private val target: ResultHolder) : (LocalDensity) -> Unit {
    override fun invoke(sink: LocalDensity) {
        writeText(sink)
    }

    fun writeText(sink: LocalDensity) {
        sink.setText(
            StringDecoderC2.decode(
            "",
            (KeySeed.value() xor 0xffffb4bf.toInt()).toShort(),
        ),
        )
        val builder = sink.getBuilder()
        val s = (ShiftSeed.value() xor 0xffffb4a8.toInt()).toShort()
        val s1 = (ShiftSeed.value() xor 0xffff80de.toInt()).toShort()
        // Decodes the stored text one code point at a time.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.forCode(code)
            // Offsets each code point's value by s, s1 and its position i, so repeated input
            // characters map differently.
            codes[i] = codec.fromValue(s + i + codec.toValue(code) + s1)
            i++
        }
        builder.append(String(codes, 0, i), target)
    }
}
