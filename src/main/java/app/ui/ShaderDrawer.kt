/*
 * A composable body that builds a source-information string and records it on the composer. While
 * tracing runs, it brackets the call in trace events. It then invokes the wrapped content with a
 * FractionTransform made from the bounds.
 */
package app.ui

internal class ShaderDrawer(
    private val content: QuadFunction<in ContextualFlowScope, in Int, in Composer, in Int, Unit>
) : LambdaBase(4), QuadFunction<Int, Rect2D, Composer, Int, Unit> {
    override fun invoke(
        index: Int,
        bounds: Rect2D,
        composer: Composer,
        changed: Int
    ) {
        // Key that is mixed with each position to offset the characters of the source-information
        // string.
        val key = (XorSeed.value() xor 0x5505).toShort()
        var resultIndex1 = 0
        val keyStr = IntArray("".length)
        val cursor1 = StringCursor("")
        while (cursor1.hasNext()) {
            val hashedIndex = cursor1.nextCodePoint()
            val decoder = CharacterDecoder4.of(hashedIndex)
            val value = decoder.offset(hashedIndex)
            // Cycles through the key table by position, so a table of 4 entries gives positions 0
            // to 5 the entries 0, 1, 2, 3, 0, 1.
            val keyIndex = resultIndex1 % StringObfuscator2.keys.size
            val keyChar = StringObfuscator2.keys[keyIndex] xor (key + resultIndex1)
            keyStr[resultIndex1] = decoder.transform(value - keyChar)
            resultIndex1++
        }
        // Only the first resultIndex1 slots are used, because the loop writes one slot for each
        // code point it reads.
        var decodedString = String(keyStr, 0, resultIndex1)
        ComposeTrace.sourceInformation(composer, decodedString)
        // The trace key string is built only while tracing runs, so untraced calls skip that work.
        if (ComposeTrace.isTraceInProgress()) {
            val start = (ShiftSeed.value() xor 0xfffff512.toInt()).toShort()
            val shift = (ShiftSeed.value() xor 0xffffe654.toInt()).toShort()
            var resultIndex = 0
            val traceKeyStr = IntArray("".length)
            val cursor = StringCursor("")
            while (cursor.hasNext()) {
                val hashedIndex = cursor.nextCodePoint()
                val decoder = CharacterDecoder4.of(hashedIndex)
                traceKeyStr[resultIndex] =
                    decoder.transform(start + resultIndex + decoder.offset(hashedIndex) - shift)
                resultIndex++
            }
            ComposeTrace.traceEventStart(1048264111, changed, -1, String(traceKeyStr, 0, resultIndex))
        }
        val startIndex = bounds.startIndex
        val endIndex = bounds.endIndex
        val startFraction = bounds.startFraction
        val endFraction = bounds.endFraction
        val transform = FractionTransform(startIndex, endIndex, endFraction, startFraction)
        // Shifts changed left by three and keeps bits 4 to 6, so a changed of 6 becomes 48 and a
        // changed of 14 becomes 112.
        content.invoke(transform, index, composer, (changed shl 3) and 0x70)
        // Checked again so that traceEventEnd runs only while tracing is active, matching the
        // traceEventStart above.
        if (ComposeTrace.isTraceInProgress()) {
            ComposeTrace.traceEventEnd()
        }
    }
}
