/*
 * Creates a span of type 4 for the status surface id; its third argument comes from parsing the
 * string that decodeStatus produces at construction, and dismissable is passed through.
 */
package app.ui

/**
 * [BaseStyledSpan] of type 4 whose third argument is parsed from a string
 * decoded at construction; the fifth argument keeps its default.
 */
class StatusSurface(
    dismissable: Boolean
) : BaseStyledSpan(
    4,
    SurfaceIds.status,
    PropertyLoader.parse(decodeStatus()),
    dismissable
) {
    companion object {
        private fun decodeStatus(): String {
            val key = RandomSource2.advanceState()
            // Seed and step each take a fresh RandomSource2 state, so they depend on the order of
            // these calls.
            val seed = ((14024.inv() and key) or (key.inv() and 0x36c8)).toShort()
            val key1 = RandomSource2.advanceState()
            val step = ((key1 or 0x7538) and (key1.inv() or 30008.inv())).toShort()
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val nextCodePoint = cursor.nextCodePoint()
                val decoder = CharDecoder.of(nextCodePoint)
                // Each code point's value is seed plus its position plus the decoder's offset,
                // then step is added; the decoder maps that sum back to a code point.
                var sum = seed + index + decoder.offsetOf(nextCodePoint)
                // adds step through carry propagation
                var carry = step.toInt()
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codePoints[index] = decoder.decodeValue(sum)
                // increments index through carry propagation
                var increment = 1
                while (increment != 0) {
                    val next = index xor increment
                    increment = (index and increment) shl 1
                    index = next
                }
            }
            // Index counts the code points written, so only filled slots go into the result.
            return String(codePoints, 0, index)
        }
    }
}
