/*
 * Composable three-argument lambda that returns tweenSpec() inside a replaceable group and
 * surrounds the call with trace events when tracing is on.
 */
package app.ui

object ThreeArgLambda3 : LambdaBase(3), Function3<FocusStateScope, Composer, Int, TweenSpec2> {
    override fun invoke(p1: FocusStateScope, p2: Composer, p3: Int): TweenSpec2 = build(p1, p2, p3)

    fun build(focusDelegate: FocusStateScope, composer: Composer, int: Int): TweenSpec2 {
        composer.startReplaceableGroup(-1457805428)
        // Start and end are gated by the same check, so one is emitted without the other only if
        // tracing turns on or off during tweenSpec().
        if (Tracer.isTraceInProgress()) {
            // Decodes the obfuscated trace label.
            val shift = (MaskProvider.value() xor 0x1628).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val shifter = GlyphShifter.of(codePoint)
                codes[count] = shifter.charOf(shifter.offsetOf(codePoint) - (shift + count))
                count++
            }
            Tracer.traceEventStart(-1457805428, int, -1, String(codes, 0, count))
        }
        val new = tweenSpec()
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
        // Closes the group opened at the top; no path returns early, so the two calls always pair.
        composer.endReplaceableGroup()
        return new
    }
}
