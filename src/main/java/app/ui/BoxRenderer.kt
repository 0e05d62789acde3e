/*
 * Packs five fixed box inputs into a composable function value. Each call records source
 * information, then either skips the group or draws the box through Renderer4.drawBox. When
 * tracing is active, the draw is wrapped in trace events.
 */
package app.ui

internal class BoxRenderer(
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val source: ChunkSource,
    private val state: LayoutState3,
    private val border: ArrangementSpec,
) : Function2<Composer, Int, Unit> {
    /**
     * Delegates straight to render, so this object works anywhere a two-argument function of
     * Composer and change flags is expected.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(composer: Composer, changed: Int) {
        // Decodes an encoded string literal.
        val key = (KeyMask.get() xor 0xffffecf7.toInt()).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = CodePointCursor("")
        var infoLength = 0
        while (infoCursor.hasNext()) {
            val code = infoCursor.next()
            val mapper = CharMapper.of(code)
            infoCodes[infoLength] = mapper.fromValue(key + key + key + infoLength + mapper.toValue(code))
            infoLength++
        }
        // Source information is recorded before the skip decision, so it is written on both the
        // skip path and the draw path.
        sourceInformation(composer, String(infoCodes, 0, infoLength))
        val it = changed
        // The group is skipped only when the two low bits of the change mask equal 2 and the
        // composer is skipping; any other value forces a redraw.
        if ((it and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Decodes an encoded string literal.
                val mask = (KeyBase.get() xor 0xf87).toShort()
                val step = (KeyBase.get() xor 0x65e3).toShort()
                val traceCodes = IntArray("".length)
                val traceCursor = CodePointCursor("")
                var traceLength = 0
                while (traceCursor.hasNext()) {
                    val code = traceCursor.next()
                    val mapper = CharMapper.of(code)
                    traceCodes[traceLength] =
                        mapper.fromValue(((traceLength * step) xor mask.toInt()) + mapper.toValue(code))
                    traceLength++
                }
                traceEventStart(255570733, it, -1, String(traceCodes, 0, traceLength))
            }
            // The constructor values are passed through unchanged, while badge is always null and
            // width and height are always zero.
            Renderer4.drawBox(
                slot = isEnabled,
                selected = isSelected,
                source = source,
                badge = null,
                state = state,
                border = border,
                boxWidth = 0.0f,
                height = 0.0f,
                composer = composer,
                trace2 = 100663296,
                changed2 = 200,
            )
            // Pairs with the guarded traceEventStart above so a started trace event is closed
            // after the draw.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
