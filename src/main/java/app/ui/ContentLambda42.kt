/*
 * Wraps composable content so that it records a source label, returns early when the composer may
 * skip, and otherwise renders. Rendering passes the lambdaRange value, the default spacing and the
 * wrapped content to Renderer3.render, with optional trace events around it.
 */
package app.ui

class ContentLambda42(
    private val lambdaRange: LocationFix,
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        renderContent(composer, flags)
    }

    fun renderContent(composer: Composer, flags: Int) {
        Logger2.recordSource(
            composer,
            LabelDecoder.decode(
                "",
                (CipherKey.value() xor 0xffffb3b1.toInt()).toShort(),
                (CipherKey.value() xor 0xffffc258.toInt()).toShort(),
            ),
        )
        // Skipping needs both conditions: the low two bits of flags must equal 2 and the composer
        // must report skipping. skipToGroupEnd then moves past the group's remaining content.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (Logger2.isTraceEnabled()) {
            Logger2.traceEvent(
                -764441232,
                flags,
                -1,
                StringDecoder.decodeString("", (ShiftKey.value() xor 0xffffb0d1.toInt()).toShort())
            )
        }
        Renderer3.render(
            lambdaRange.getValue(),
            Constants.defaultSpacing(),
            content,
            composer,
            48,
        )
        // endTrace uses the same check as the opening traceEvent, so begin and end calls stay
        // paired.
        if (Logger2.isTraceEnabled()) {
            Logger2.endTrace()
        }
    }
}
