/*
 * Suspend action that collects the source node's event channel into the sink, passing the offset
 * modifier along.
 */
package app.ui

internal class FlowCollector2(
    @JvmField val source: PointerInputNode2,
    @JvmField val offset: OffsetModifier
) : SuspendAction {
    override suspend fun invoke(sink: FlowCollector3) {
        collect(sink, source.getEventChannel(), offset)
    }
}
