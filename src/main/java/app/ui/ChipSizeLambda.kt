/*
 * Compose lambda that returns the padding value for a chip. If isFocused.get(false, true) is true
 * it uses 150, otherwise 75, each with the accent colour. The work is wrapped in a replaceable
 * group and optional trace events, all keyed -281714272.
 */
package app.ui

class ChipSizeLambda : Lambda<Deferred<Float>>(3), Function3<FocusStateScope<Boolean>, Composer, Int, Deferred<Float>> {
    override operator fun invoke(isFocused: FocusStateScope<Boolean>, composed: Composer, y: Int): Deferred<Float> {
        composed.startReplaceableGroup(-281714272)
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -281714272,
                y,
                -1,
                StringDecoderC.decryptString("", (SlotStore.slot7() xor 0x2cbe).toShort())
            )
        }

        val result = if (isFocused.get(false, true)) Policies.padding(150, 0, ThemeColors.getAccentColor()) else Policies.padding(75, 0, ThemeColors.getAccentColor())

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
        // Closes the group opened at entry; every call must pair start and end.
        composed.endReplaceableGroup()
        return result
    }

    companion object {
        @JvmField
        val INSTANCE = ChipSizeLambda()
    }
}
