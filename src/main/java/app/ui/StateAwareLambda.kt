/*
 * A composable lambda that returns a SelectionWrapper for the given density. The wrapper is
 * remembered in the composer and rebuilt only when the density changes. Trace events surround the
 * work only while tracing is active.
 */
package app.ui

internal class StateAwareLambda(
    private val density: Density2
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        if (startTracedGroup(
                114694318, composer, composer,
                TextCodec.decode("", (KeyStream.value() xor 0xffff8a09.toInt()).toShort())
            )
        ) {
            traceEventStart(
                114694318, changed, -1,
                LabelCodec.decode("", (KeyTable.value() xor 0xffffbdf6.toInt()).toShort())
            )
        }
        sourceInformationMarkerStart(
            composer, -261020384,
            NoteCodec.decode("", (KeySchedule.value() xor 0x659d).toShort())
        )
        val invalid = composer.changed(density)
        val captured = density
        var cacheGroup = composer.rememberedValue()
        // Reuse the remembered wrapper unless the density changed
        if (invalid || cacheGroup === Composer.Empty) {
            cacheGroup = SelectionWrapper(captured)
            composer.updateRememberedValue(cacheGroup)
        }
        // If this slot holds a remembered value of any other type, the cast throws
        // ClassCastException.
        val wrapper = cacheGroup as SelectionWrapper
        sourceInformationMarkerEnd(composer)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The replace group ends last, after the source marker and the trace event are closed.
        composer.endReplaceGroup()
        return wrapper
    }
}
