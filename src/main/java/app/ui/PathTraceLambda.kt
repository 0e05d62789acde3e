/*
 * Wraps a three-argument composable block so it can be called as a two-argument function with a
 * Composer and a change mask. The block is run with the stored spec, between trace events while
 * tracing is active.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class PathTraceLambda(private val block: Function3<TransitionRunner, Composer, Int, Unit>, private val spec: ArrayModifier) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(request: Any?, argument: Any?) {
        collector(request as Composer, (argument as Number).toInt())
    }

    fun collector(composer: Composer, entry: Int) {
        sourceInformation(composer, "")
        // The group is skipped only when the low two bits equal 2 and the composer is skipping.
        // For example, entry 6 gives 2 and may skip, while entry 7 gives 3 and runs.
        if (entry and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1236693605, entry, -1, StringDecoder.decode("", (DecodeKey.value() xor 0x5871).toShort()))
        }
        // The block always receives a fixed flag value of 6.
        block.invoke(spec, composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
