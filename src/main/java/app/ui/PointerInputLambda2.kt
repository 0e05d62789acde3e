/*
 * Composable lambda for a switch thumb scope. It records source information, works out whether the
 * scope changed, and skips the group when nothing changed and the composer allows skipping.
 * Otherwise it optionally traces and calls MathUtil.draw with the captured values, the composer
 * and the scope's change bits.
 */
package app.ui

class PointerInputLambda2(
    private val textMetrics: TextMetrics,
    private val modifier: Modifier,
    private val arrangement: ArrangementSpec,
    private val startTime: Long,
    private val endTime: Long,
    private val density: Float,
    private val content: (WeightScope, Composer, Int) -> Unit
) : Function3<SwitchThumbState, Composer, Int, Unit> {

    override fun invoke(scope: SwitchThumbState, composer: Composer, changed: Int) {
        var dirty = changed
        ComposeRuntime.sourceInformation(
            composer,
            StringCipher.decode("", (KeySource.value() xor 0x33d4).toShort())
        )
        // Mask 6 holds the scope's change state; when unset, the composer comparison fills it with
        // 4 for changed or 2 for unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Nothing changed and the composer may skip this group.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposeRuntime.isTraceInProgress()) {
            val key = (MaskSource.value() xor 0xffffc2ee.toInt()).toShort()
            val step = (MaskSource.value() xor 0xffff9eeb.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codePoints[index] = codec.fromIndex((index * step xor key.toInt()) + codec.toIndex(codePoint))
                index++
            }
            // The trace start carries a fixed group key and the current dirty bits.
            ComposeRuntime.traceEventStart(-807955710, dirty, -1, String(codePoints, 0, index))
        }
        // Only the scope bits under mask 0xe are passed on as the changed argument.
        MathUtil.draw(
            scope,
            textMetrics,
            modifier,
            arrangement,
            startTime,
            endTime,
            density,
            content,
            composer,
            dirty and 0xe,
            0
        )
        if (ComposeRuntime.isTraceInProgress()) {
            ComposeRuntime.traceEventEnd()
        }
    }
}
