/*
 * Wraps a four-argument content lambda as a three-argument callable. On each call it records
 * decoded text against the Composer, then works out dirty bits from whether the Scope changed. It
 * then either runs content between optional trace events or skips to the group end.
 */
package app.ui

private class ActionLambda4(
    private val content: QuadFunction<Scope, Int, Composer, Int, Unit>,
    private val changed: Int,
) : LambdaBase(3),
    Function3<Scope, Composer, Int, Unit> {
    override fun invoke(
        p1: Scope,
        p2: Composer,
        p3: Int,
    ) {
        // Starts from the caller's flags; bits 1 and 2 describe p1, and bit 0 goes to
        // shouldExecute.
        var dirty = p3
        // The per-call seed shifts every decoded code point; three times seed plus position is
        // subtracted (seed 2, index 1 subtracts 7).
        val seed = (Seeds.nextSeed() xor 0xffff8745.toInt()).toShort()
        val chars = kotlin.IntArray("".length)
        var counter0 = 0
        val value0 = StringCursor("")
        while (value0.hasNext()) {
            val cp = value0.nextCodePoint()
            val codec = CharDecoder.select(cp)
            chars[counter0] = codec.decode(codec.offsetOf(cp) - (seed + seed + seed + counter0))
            counter0++
        }
        Logger2.record(p2, String(chars, 0, counter0))
        // Only when bits 1 and 2 are both clear is p2 asked whether p1 changed: 0b100 means
        // changed, 0b10 means unchanged.
        if ((dirty and 0b110) == 0) {
            dirty = dirty or if (p2.changed(p1)) 0b100 else 0b10
        }
        // Mask 0b10011 keeps bits 0, 1 and 4, so dirty 0b10010 asks p2 whether to skip, while
        // 0b100 always executes.
        if (p2.shouldExecute((dirty and 0b10011) != 0b10010, dirty and 0b1)) {
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEventStart(
                    2045010142,
                    dirty,
                    -1,
                    StringCrypt.decode(
                        "",
                        (TraceSeeds.getSeed() xor 0xffffc42d.toInt()).toShort(),
                        (TraceSeeds.getSeed() xor 0xffffc466.toInt()).toShort(),
                    ),
                )
            }
            // Only bits 1 to 3 pass on, alongside the stored changed value.
            content.invoke(p1, changed, p2, dirty and 0b1110)
            if (Logger2.isTraceInProgress()) {
                Logger2.traceEventEnd()
            }
            // Returning here keeps skipToGroupEnd for the skip path alone.
            return
        }
        p2.skipToGroupEnd()
    }
}
