/*
 * Prepares the source with the argument, then collects its flow via a block-wrapping collector.
 */
package app.ui

class SetupCoroutine(private val source: ChannelSource, private val argument: Any?, private val block: QuadFunction) {
    suspend fun run() {
        source.prepare(argument)
        MeasureLambda(source).collectFlow(
            CollectBlock(block, source, null as Continuation2<Unit>?)
        )
    }
}
