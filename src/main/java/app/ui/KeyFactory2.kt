/*
 * Builds an IndexClamper for an index, and first reports a negative index through ErrorReporter
 * with a message that ends with the index and a period.
 */
package app.ui

internal object KeyFactory2 {

    fun forIndex(index: Int): LayoutMeasurer<Element, Map<LayoutAxis, IntOffset>> {
        // A negative index is reported but not rejected, and the clamper is still built from it
        // afterward.
        if (index < 0) {
            // Decodes the message text code point by code point
            val key = (ShiftSeed.value() xor 0xffff990c.toInt()).toShort().toInt()
            val step = (ShiftSeed.value() xor 0xffffe832.toInt()).toShort().toInt()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each output code point is the input value plus ((count * step) xor key),
                // converted back by the codec chosen for that code point.
                codePoints[count] = codec.fromValue(((count * step) xor key) + codec.toValue(codePoint))
                count++
            }
            // Only the first count slots are used, so any unused slots of the array are dropped.
            val prefix = String(codePoints, 0, count)
            ErrorReporter.report(StringBuilder(prefix).append(index).append('.').toString())
        }
        return IndexClamper(index)
    }
}
