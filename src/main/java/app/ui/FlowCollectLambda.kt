/*
 * Collects a flow into a message channel through a continuation wrapper.
 */
package app.ui

class FlowCollectLambda(val flow: CollectableFlow<*>) {
    suspend fun collectInto(collector: MessageChannel<Any?>) {
        val wrap = ContinuationWrapper4(collector)
        flow.collect(wrap)
    }
}
