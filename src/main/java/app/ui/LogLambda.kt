/*
 * Composable lambda body that records source information and then either skips its group or runs.
 * When it runs, it only opens and closes a trace event when tracing is active, emitting nothing in
 * between.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object LogLambda : LambdaBase(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        sourceInformation(
            p1,
            StringDecoder.decodeLegacy("", (SeedSource.seed().toInt() xor 0xffffbbc5.toInt()).toShort())
        )
        val dirty = p2
        val changed = p2
        // The low two bits of the changed flags equal 2 when nothing changed, which lets the
        // composer skip.
        if (p1.shouldExecute(dirty and 3 != 2, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1759434350,
                    changed, -1, ("")
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
