/*
 * Maps each element read from a channel through a suspending function and emits the result to a
 * collector, then passes the channel to cancelConsumed.
 */
package app.ui

import app.ui.ChannelRef
import app.ui.ValueCollector
import app.ui.cancelConsumed

private class TransformCollector(private val owner: ChannelRef, private val flowCollector: suspend (Any?) -> Any?) {
    suspend fun collect(collector: ValueCollector) {
        var cause: Throwable? = null
        try {
            val iterator = owner.iterator()
            while (iterator.hasNext()) collector.emit(flowCollector(iterator.next()))
        } catch (e: Throwable) {
            // The failure is recorded before rethrowing so the finally block can see it, and cause
            // stays null when the loop completes normally.
            cause = e
            throw e
        } finally {
            // Cancels the consumed channel, passing on the failure if there was one
            cancelConsumed(owner, cause)
        }
    }
}
