/*
 * Composable lambda that forwards its captured values to ContentRenderer.draw and brackets that
 * call with trace markers when tracing is on. When the animated flag is set, the colour scheme is
 * first blended with the state holder's current value. When the composer reports no work is
 * needed, it skips to the group end.
 */
package app.ui

class ContentLambda54(
    private val scope: PropertyInfo,
    private val modifier: Modifier3,
    private val enabled: Boolean,
    private val showLabel: Boolean,
    private val animated: Boolean,
    private val value: ColorScheme,
    private val state: StateHolder11,
    private val layout: FormatConfig,
    private val timeout: Timeout,
    private val interactionSource: KeyboardActionListener,
    private val onValue: Function2<Density, ValueProducer<Event2>, Unit>,
    private val colors: ChunkSource,
    private val style: BaseStyle,
    private val combiner: Combiner,
    private val content: ComposableContent,
) : Function2<Composer, Int, Unit> {
    fun render(
        composer: Composer,
        it: Int,
    ) {
        Tracer.trace(composer, "")
        // (it and 3) equals 2 only when bit 1 is set and bit 0 is clear. For example, it = 2 gives
        // false, while it = 0 or 3 gives true. Bit 0 is passed alongside.
        if (composer.shouldExecute((it and 3) != 2, it and 1)) {
            if (Tracer.isTracing()) {
                Tracer.traceStart(252521481, it, -1, "")
            }
            // The named arguments do not line up with the field names: showLabel is passed as
            // readOnly, layout as colors and onValue as dimensions. The mask constants travel
            // unchanged.
            ContentRenderer.draw(
                scope = scope,
                modifier = modifier,
                enabled = enabled,
                readOnly = showLabel,
                interactionSource = if (animated) ColorBlend.blend(value, state.current()) else value,
                colors = layout,
                onColorsChange = timeout,
                theme = interactionSource,
                label = ConstantLabel.text,
                dimensions = onValue,
                async = colors,
                style = style,
                combiner = combiner,
                counters = null,
                content = content,
                messages = null,
                accessibility = true,
                composer,
                mask0 = 100663296,
                mask1 = 1572864,
                mask2 = 40960,
            )
            if (Tracer.isTracing()) {
                Tracer.end()
            }
            // Returning here keeps the executed path from also reaching skipToGroupEnd.
            return
        }
        composer.skipToGroupEnd()
    }

    /**
     * Invoke only forwards to render with the same composer and flags.
     */
    override fun invoke(
        composer: Composer,
        it: Int,
    ) {
        render(
            composer,
            it,
        )
    }
}
