/*
 * Renders a bottom sheet for a Dismissable within a composition. It first logs source information
 * and works out the change flags, then skips the body when those flags and the composer allow it.
 * Otherwise it calls Margin.bottomSheet between optional trace start and end events.
 */
package app.ui

object KeyEventHandler3 : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The generic entry only casts its three arguments and forwards them to the typed
        // overload.
        invoke(p1 as Dismissable, p2 as Composer, (p3 as Number).toInt())
    }

    operator fun invoke(
        showKeypad: Dismissable,
        modifier: Composer,
        pos: Int
    ) {
        Logger2.log(
            modifier,
            StringDecoderC.decodeKeyed(
                "",
                (SourceInfoSeed.value() xor 0xffffad7b.toInt()).toShort(),
                (SourceInfoSeed.value() xor 0xfffffae0.toInt()).toShort()
            )
        )
        var changed = pos
        // When bits 1 and 2 of pos are both clear, the composer is asked whether showKeypad
        // changed, setting 4 if it did and 2 if not.
        if (pos and 6 == 0) {
            changed = changed or if (modifier.changed(showKeypad)) 4 else 2
        }
        // Skipping needs the 0x13 bits to equal exactly 18 and also needs the composer to report
        // skipping.
        if (changed and 0x13 == 18 && modifier.skipping) {
            modifier.skipToGroupEnd()
            return
        }
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventStart(
                818736383,
                changed,
                -1,
                TextDecoder.decode("", (TraceNameSeed.value() xor 0x7e67).toShort())
            )
        }
        // Only bits 1 to 3 of the change flags are passed on, masked with 0xe.
        Margin.bottomSheet(
            showKeypad,
            null,
            false,
            null,
            0L,
            0L,
            0L,
            0L,
            0L,
            modifier,
            changed and 0xe,
            510
        )
        // This closes the trace event opened above, under the same isTraceInProgress check.
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }

    }
}
