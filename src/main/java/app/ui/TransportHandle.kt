/*
 * Declares a handle with a state value that attaches FlowItem entries from a Paginator, detaches
 * or releases them by id, binds to and resets render state, and exposes ranges through a StateBox.
 */
package app.ui

@Marker4
interface TransportHandle {
    val state: Long

    fun attach(
        index: FlowItem,
        parityBit: Long,
        source: Paginator,
        isActive: Boolean
    )

    fun tryAttach(
        index: FlowItem,
        operation: Long,
        typeTag: Long,
        deferred: Boolean,
        source: Paginator,
        isActive: Boolean
    ): Boolean

    fun detach(id: Long)
    fun release(id: Long)
    fun bind(sourceState: RenderOps)
    fun reset()
    fun zeroed(sourceState: RenderOps): RenderOps?
    fun setSyncMode(
        parityBit: Long,
        limitDelta: Boolean,
    )

    fun ranges(): StateBox<Range2>

    companion object {
        const val ID_NONE = 0L
    }
}
