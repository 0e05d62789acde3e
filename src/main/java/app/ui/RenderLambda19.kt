/*
 * Composable lambda that draws the wrapped content, then a layout group filling its modifier, then
 * an icon. The icon's text and rotation both depend on the enabled flag. Each branch that resolves
 * the description string sits in its own replace group. Tracing markers surround the work, and the
 * skip path jumps to the group end.
 */
package app.ui

class RenderLambda19(
    private val content: Function2<Composer, Int, Unit>,
    private val enabled: Boolean,
) : Function3<BindingHolder, Composer, Int, Unit> {
    fun render(
        image: BindingHolder,
        composer: Composer,
        it: Int,
    ) {
        Tracer.trace(composer, "")
        // Masking keeps bits 0 and 4. Work runs unless exactly bit 4 is set; for example, it = 17
        // or 0 runs, while it = 16 runs only when the composer is not skipping.
        if (it and 0b0001_0001 != 0b10000 ||
            !composer.skipping
        ) {
            if (Tracer.isTracing()) {
                Tracer.traceStart(1899012021, it, -1, "")
            }
            // The content is invoked with zero flags.
            content(
                composer,
                0,
            )
            val modifier = Modifier3.Companion
            // The fill sizing is chained onto the empty companion modifier before the group is
            // built.
            LayoutGroup.group(
                ModifierChain.then(
                    modifier,
                    Sizing.fill(),
                ),
                composer,
                6,
            )
            // The icon is derived from the current IconContext value.
            val icon = SeedSource.scaleFor(IconContext.value)
            // Distinct replace-group keys keep the enabled and disabled string lookups in separate
            // composition slots.
            val contentDescription: String = if (enabled) {
                composer.startReplaceGroup(-1360040181)
                Tracer.trace(composer, "")
                StringResolver.resolve(
                    Input.string(StringResource.label),
                    composer,
                    0,
                ).also {
                    // The group closes only after the string has been resolved, so the lookup
                    // stays inside it.
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-1359945910)
                Tracer.trace(composer, "")
                StringResolver.resolve(
                    Input.string(StringResource.disabled),
                    composer,
                    0,
                ).also {
                    composer.endReplaceGroup()
                }
            }
            // The icon is turned upside down while enabled.
            Image.draw(
                icon = icon,
                desc = contentDescription,
                tint = ModifierScaleUtils.scale(
                    modifier = modifier,
                    scale = if (enabled) 180f else 0f,
                ),
                animationSpec = 0L,
                composer = composer,
                animationDuration = 0,
                maxLines = 8,
            )
            // The end marker is only emitted when tracing is active, which matches the start call
            // above.
            if (Tracer.isTracing()) {
                Tracer.end()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Forwards all three arguments unchanged to render.
     */
    override fun invoke(
        list: BindingHolder,
        composer: Composer,
        keys: Int,
    ) {
        render(
            list,
            composer,
            keys,
        )
    }
}
