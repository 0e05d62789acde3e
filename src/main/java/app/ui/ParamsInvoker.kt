/*
 * Callback that replays visitDiagnostics with its nine captured values and the composer it
 * receives.
 */
package app.ui

class ParamsInvoker(
    val layoutId: TimeSource3,
    val gravity: Boolean,
    val spans: MediaRange,
    val logLevel: Boolean,
    val lineHeight: Long,
    val alignment: Float,
    val matchHeight: Modifier3,
    val paramsFlag: Int,
    val paramsFlag2: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Throws ClassCastException unless p1 is a Composer and p2 a Number, which is narrowed to
        // Int.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return MoneyAppCrashedException.index
    }

    operator fun invoke(composer: Composer, num: Int) {
        // The lowest bit of paramsFlag is set before updateChangedFlags, while paramsFlag2 passes
        // unchanged.
        visitDiagnostics(
            layoutId,
            gravity,
            spans,
            logLevel,
            lineHeight,
            alignment,
            matchHeight,
            composer,
            updateChangedFlags(paramsFlag or 1),
            paramsFlag2
        )
    }
}
