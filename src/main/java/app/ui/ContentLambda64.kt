/*
 * Wraps a two-argument composable body that draws ComponentKt.Content from the modifier, state,
 * width and height captured at construction. The untyped invoke casts its arguments and forwards
 * them to the typed invoke. The typed invoke opens a Tracer section, then skips the group when the
 * composer allows it. Otherwise it renders the content with the state's alignment, a resource
 * resolved from that alignment, and the default spacing.
 */
package app.ui

class ContentLambda64(
    val modifier: ArrangementSpec,
    val state: ContentState,
    val width: Float,
    val height: Float
) : LambdaBase<Any>(2), BinaryFunction2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Throws ClassCastException unless p1 is a Composer and p2 a Number; a Long or Double flag
        // is truncated by toInt.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    operator fun invoke(composer: Composer, flags: Int) {
        val s = (MaskSeed.value() xor 0x4119).toShort()
        val s1 = (MaskSeed.value() xor 0x3c5f).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val cp = cursor.next()
            val decoder = CharDecoder.of(cp)
            chars[index] = decoder.fromValue(decoder.toValue(cp) - (index * s1 xor s.toInt()))
            index++
        }
        Tracer.start(composer, String(chars, 0, index))
        // Skips only when the low two bits of flags are exactly 2 and the composer reports
        // skipping. For example, flags 6 gives 2 and may skip, while flags 3 gives 3 and always
        // renders.
        if ((flags and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Tracer.isEnabled()) {
                Tracer.trace(
                    -170534294, flags, -1,
                    CodeRef.decode(
                        "",
                        (ShiftSeed.value() xor 0xffffc856.toInt()).toShort(),
                        (ShiftSeed.value() xor 0xfffffad2.toInt()).toShort()
                    )
                )
            }
            ComponentKt.Content(
                null,
                modifier,
                state.getAlignment(),
                ResourceKt.resolve(state.getAlignment(), composer, 0),
                width,
                height,
                null,
                ResourceProviders.INSTANCE.defaultSpacing(),
                composer,
                12582912,
                65
            )
            // Closes the trace opened above only under the same enabled check, so the two calls
            // stay paired.
            if (Tracer.isEnabled()) {
                Tracer.endTrace()
            }
        }
    }
}
