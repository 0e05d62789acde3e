/*
 * A flow that, when collected, feeds the sink through CollectorScopes.collectIn using a
 * ForwardBlock over the event source.
 */
package app.ui

class ForwardingFlow(@JvmField val source: EventSource) : FlowSource {

    override suspend fun collect(sink: FlowSink) {
        CollectorScopes.collectIn(sink, ForwardBlock(source, null))
    }

}
