/*
 * Passes a ConsumeLoop, built from the listener and the optional producer, to withPointerScope for
 * this source.
 */
package app.ui

suspend fun FlowSource.consumePointerEvents(
    listener: TimeListener,
    producer: ValueProducer<Unit>? = null,
) {
    withPointerScope(this, ConsumeLoop(listener, producer))
}
