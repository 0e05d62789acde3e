package app.ui

/** Maps each item through [transform] and forwards everything the result yields to the collector. */
internal class ItemCollector2 (
    private val transform: suspend (Any?) -> Any?,
) {

    suspend fun run(collector: ValueCollector, item: Any?) {
        forwardAll(collector, transform(item) as ValueSource)
    }
}
