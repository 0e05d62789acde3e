/*
 * Emits scope signals for a TimeRange2 owner. A positive remaining count emits Start at once.
 * Otherwise it waits delayFirst, adds Tick and a second wait when delaySecond is positive, and
 * then emits End.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendAdapter2(
    private val owner: TimeRange2
) {
    suspend operator fun invoke(collector: FlowCollector<ScopeSignal>, remaining: Int) {
        if (remaining > 0) {
            collector.emit(ScopeSignal.Start)
            return
        }

        delay(owner.delayFirst)
        // With delaySecond set to 0, only delayFirst passes before End is emitted and no Tick is
        // sent.
        if (owner.delaySecond > 0) {
            collector.emit(ScopeSignal.Tick)
            delay(owner.delaySecond)
        }
        collector.emit(ScopeSignal.End)
    }
}
