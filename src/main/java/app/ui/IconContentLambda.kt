/*
 * Composable lambda of arity two that shows one Launcher3.show element for the stored description.
 * The generic invoke unboxes the composer and change flags and passes them to the typed invoke.
 * That method records source information, skips when nothing changed, and wraps the show call in
 * optional trace start and end events.
 */
package app.ui

class IconContentLambda(@JvmField val description: String) : LambdaBase(2), BinaryFunction2 {

    /**
     * The arguments must be a Composer and a Number; any other types make the casts throw
     * ClassCastException.
     */
    override fun invoke(objC: Any?, objC2: Any?): Any? {
        invoke(objC as Composer, (objC2 as Number).toInt())
        return UnitResult.INSTANCE
    }

    fun invoke(composer: Composer, i: Int) {
        ComposerTracing.sourceInformation(
            composer,
            StringDecoder.decode(
                "",
                (SourceInfoSeed.nextSeed() xor 0xffffaa01.toInt()).toShort(),
                (SourceInfoSeed.nextSeed() xor 0xffffc6a5.toInt()).toShort()
            )
        )
        // When the low two bits equal 2 and the composer allows skipping, the whole group is
        // reused and neither tracing nor the show call runs.
        if ((i and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        // The trace name is built only while tracing is active, so no decoding work is done
        // otherwise.
        if (ComposerTracing.isTraceInProgress()) {
            val s = (TraceNameSeed.nextSeed() xor 0xffff93b7.toInt()).toShort()
            val s1 = (TraceNameSeed.nextSeed() xor 0xffffb3c3.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i1 = 0
            while (cursor.hasMore()) {
                val codePoint = cursor.nextCodePoint()
                val decoder = CharDecoder.forCodePoint(codePoint)
                chars[i1] = decoder.toCode(decoder.offsetOf(codePoint) - (s + i1) - s1)
                i1++
            }
            ComposerTracing.traceEventStart(-564233108, i, -1, String(chars, 0, i1))
        }
        Launcher3.show(description, ModifierDefaults.orDefault(RecyclerArray2.Companion, UnitAction.INSTANCE), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
        // Closes the event opened above, under the same tracing check.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    }
}
