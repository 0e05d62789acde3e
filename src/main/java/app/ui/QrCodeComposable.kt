/*
 * A Compose content lambda: invoke unpacks the composer and the changed flags, and composeContent
 * passes the content's primary and secondary values and rowHolder to
 * ComposeLayoutHost.shared.measure, inside BoxModifiers.box built with ActivationRunner.center().
 */
package app.ui

class QrCodeComposable(
    @JvmField val content: ContentSource,
    @JvmField val rowHolder: RowHolder,
) : LambdaBase(2), TwoArgFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        composeContent(p1 as ComposeHost, (p2 as Number).toInt())
        return UnitValue.INSTANCE
    }

    fun composeContent(composer: ComposeHost, changed: Int) {
        Tracer.start(composer, KeyTable.decode("", (SaltSeed.value() xor 0x23b8).toShort()))
        // The body is skipped through skipToGroupEnd only when the low two bits of changed equal 2
        // and the composer reports skipping; the trace start and end events run only while a trace
        // is in progress.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventStart(-1780043561, changed, -1, StringDecoder.decodePair("",
                        (MaskSeed.value() xor 0xffffd992.toInt()).toShort(), (MaskSeed.value() xor 0xffffec2d.toInt()).toShort()))
            }
            ComposeLayoutHost.shared.measure(content.primaryValue(), content.secondaryValue(), rowHolder,
                    BoxModifiers.box(BaseModifier.EMPTY, ActivationRunner.center()), composer, 27648, 0)
            if (Tracer.isTraceInProgress()) {
                Tracer.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
