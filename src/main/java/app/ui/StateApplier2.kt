/*
 * Logs, then either brackets an empty body with a begin and end trace when tracing is on, or skips
 * the composer to its group end.
 */
package app.ui

internal val StateApplier2: (Composer, Int) -> Unit = { composer, changed ->
    Logger2.log(composer, "")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (Logger2.isTraceEnabled()) {
            Logger2.traceEvent(
                key = 210148896,
                dirty0 = changed,
                dirty1 = -1,
                info = "",
            )
        }

        if (Logger2.isTraceEnabled()) {
            Logger2.endTrace()
        }
    } else {
        composer.skipToGroupEnd()
    }
}
