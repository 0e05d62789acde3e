/*
 * Composable content that, unless the composer can skip, draws the ICON image resource through
 * ImagePainter between optional trace calls.
 */
package app.ui

internal object ContentLambda73 : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        Logger2.startGroup(
            p1,
            TextDecoder.decode("", (StringKeys.seed() xor 0x4c77).toShort())
        )
        // When the low two bits of p2 equal 2 and the composer is skipping, the group is skipped,
        // so neither tracing nor drawing happens.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (Logger2.isTraceEnabled()) {
                Logger2.traceEvent(
                    1233169686,
                    p2,
                    -1,
                    LabelDecoder.decode("", (StringKeys.seed() xor 0x3608).toShort())
                )
            }
            val it: RippleSpec = IconCache20.get(Holder3.DEFAULT)
            val mod: Modifier = IntValue3.METRIC
            val img: ImageSource = StringResources.get(IntValue3.get(ImageRes.ICON), p1, 0)
            ImagePainter(
                it,
                img,
                null,
                0L,
                p1,
                0,
                12
            )
            // This uses the same trace check as the event above, so the trace group is closed only
            // when tracing is enabled.
            if (Logger2.isTraceEnabled()) {
                Logger2.endGroup()
            }
        }
    }
}
