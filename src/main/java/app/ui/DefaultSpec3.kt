/*
 * Range spec with one mode, FIRST_MODE. applyTo sends the context's value for that mode to the
 * sink. formatValue builds a label from an embedded string for that mode and defers every other
 * mode to AbstractRangeSpec.
 */
package app.ui

object DefaultSpec3 : AbstractRangeSpec(0, 1, 1) {
    const val FIRST_MODE = 0

    fun firstMode(): Int = RangeMode.of(FIRST_MODE)

    override fun applyTo(context: SpecContext, target: SpecTarget<*>, sink: SpecSink, options: SpecOptions) {
        sink.accept(context.valueFor(RangeMode.of(FIRST_MODE)) as SpecValue)
    }

    override fun formatValue(mode: Int): String {
        if (RangeMode.same(mode, RangeMode.of(FIRST_MODE))) {
            // Decodes the embedded label code points.
            val key = (CipherKey.value() xor 0xffffe0c3.toInt()).toShort()
            val chars = IntArray("".length)
            var index = 0
            val iterator = StringCursor("")
            while (iterator.hasNext()) {
                val next = iterator.nextCodePoint()
                val decoder = CharDecoder.of(next)
                // Each code point is shifted back by key plus its position, so equal input
                // characters give different outputs at different indices.
                chars[index] = decoder.decodeChar(decoder.offset(next) - (key + index))
                index++
            }
            // index counts code points read, which is never more than the string's length, so only
            // the filled prefix of chars forms the result.
            return String(chars, 0, index)
        }
        return super.formatValue(mode)
    }
}
