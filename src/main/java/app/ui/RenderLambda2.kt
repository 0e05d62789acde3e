/*
 * Composable body with two parameters: invoke unpacks the composer and the change flags, and
 * render either skips the group or draws a ControlRenderer with the captured state, wrapped in
 * trace events when tracing is on.
 */
package app.ui

internal class RenderLambda2(private val checked: Boolean, private val dirty: Boolean, private val provider: PageProvider, private val layoutState: LayoutState3, private val state: ArrangementSpec) : LambdaBase(2),
    BinaryFunction2 {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // p2 carries the change flags as a boxed number, and a p1 that is not a Composer throws
        // ClassCastException.
        render(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun render(s: Composer, n: Int) {
        ComposeTracing.sourceInformation(
            s,
            LiteralDecoder.decode(
                "",
                (RuntimeSeed.value() xor 0xffffa51a.toInt()).toShort(),
                (RuntimeSeed.value() xor 0xffffaf32.toInt()).toShort()
            )
        )
        // Nothing changed since the last pass: skip this group
        if ((n and 3) == 2 && s.isSkipping()) {
            // This is reached only when the low two bits equal 2, for example n = 6; n = 3 or n =
            // 0 always draws.
            s.skipToGroupEnd()
            return
        }
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                -435523791,
                n,
                -1,
                ShortKeyDecoder.decode("", (BuildSeed.value() xor 0xffffa553.toInt()).toShort())
            )
        }
        val u: ControlRenderer = ControlRenderer
        u.draw(
            checked,
            dirty,
            provider,
            Modifier3,
            layoutState,
            state,
            u.defaultStyle(),
            u.defaultLayout(),
            s,
            114822144,
            0
        )
        // The trace event opened above is closed only if tracing is still in progress at this
        // point.
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }
}
