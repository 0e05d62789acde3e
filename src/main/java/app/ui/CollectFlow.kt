/*
 * Wraps another flow so that each collect passes a fresh CollectableFlow to it, then catches any
 * CollectionAbortedException and hands it, with that call's token, to ThrowHelper.handle.
 */
package app.ui

class CollectFlow(
    private val flow: Flow2,
    private val bufferSize: Int
) : Flow2 {

    override suspend fun collect(collector: FlowSink<Any?>) {
        // Identity token for aborts raised by this collection.
        val hold = Any()
        // A new CountHolder for each collect call, so separate collections never share a count.
        val size = CountHolder()
        try {
            val abortable = CollectableFlow(size, bufferSize, collector, hold)
            flow.collect(abortable)
        } catch (ex: CollectionAbortedException) {
            ThrowHelper.handle(ex, hold)
        }
    }
}
