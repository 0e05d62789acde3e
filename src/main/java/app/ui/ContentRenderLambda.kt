/*
 * Renders path content as a two-argument composable lambda. It records a composition trace and
 * skips rendering when the composer allows. Otherwise it resolves the modifier through the
 * controller and passes it to PathContentRenderer, together with the captured state, animation,
 * layout and styling values. Trace events bracket the render call when tracing is on.
 */
package app.ui

class ContentRenderLambda(
    private val controller: ComposeController,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val state: MutableStateValue2<Boolean>,
    private val items: MutableValueHolder<PackedPoint>,
    private val animationState: AnimationState3,
    private val arrangement: ArrangementSpec,
    private val duration: Long,
    private val offsetX: Float,
    private val offsetY: Float,
    private val colors: BorderStroke2,
    private val content: WeightScope.(Composer, Int) -> Unit
) : LambdaBase<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(arg1: Composer, arg2: Int) {
        render(arg1, arg2)
    }

    fun render(composer: Composer, changed: Int) {
        traceComposition(
            composer,
            CryptoUtils.decodeString("", (RandomSource2.next() xor 0x6632).toShort(), (RandomSource2.next() xor 0x3356).toShort())
        )

        // When the low two bits of changed are 2 and the composer is skipping, rendering is
        // skipped by jumping to the group end.
        if ((changed and 0x3) == 0x2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            if (isTracing()) {
                // Decode the embedded trace label
                val labelKey = (RandomSource2.next() xor 0x712D).toShort()
                // The array is sized from the source text's length, and each code point fills one
                // slot; labelLength counts the slots actually written.
                val labelCodes = IntArray("".length)
                val labelCursor = CharCursor("")
                var labelLength = 0
                while (labelCursor.hasNext()) {
                    val codePoint = labelCursor.next()
                    val codec = CharCodec.of(codePoint)
                    labelCodes[labelLength] =
                        codec.encode(labelKey + labelKey + labelKey + labelLength + codec.decode(codePoint))
                    labelLength++
                }
                // Only the first labelLength entries form the label that is sent with the event
                // key and the changed flags.
                traceEvent(-1082380263, changed, -1, String(labelCodes, 0, labelLength))
            }

            // The controller combines the modifier with enabled here, so the renderer receives the
            // final modifier.
            val computedModifier = controller.resolve(modifier, enabled)

            PathContentRenderer.render(
                computedModifier,
                state,
                items,
                animationState,
                arrangement,
                duration,
                offsetX,
                offsetY,
                colors,
                content,
                composer,
                (MutableStateValue2.STABILITY shl 3) or 0x180
            )

            // This pairs with the traceEvent call above and closes the trace only when tracing is
            // on.
            if (isTracing()) {
                endTrace()
            }
        }
    }
}
