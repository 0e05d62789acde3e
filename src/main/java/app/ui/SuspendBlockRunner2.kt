/*
 * Waits for the event sink, runs the block, then resets the sink whether the block succeeds or
 * throws.
 */
package app.ui

suspend inline fun CoroutineScope.runSuspendBlock(
    eventSink: EventSink6,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
        eventSink.awaitReady(null)
        try {
            withScope { block() }
        } catch (th: Throwable) {
            eventSink.reset(null)
            throw th
        }
        eventSink.reset(null)
}
