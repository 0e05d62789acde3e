/*
 * Keeps a marker's current event and slot in an immutable binding and ties rendering ops to the
 * attach lifecycle. It draws the binding's path for the range that the transport holds for the
 * marker. Setting an event or a slot can also release or restore the marker in the transport. The
 * lambdas read the binding field on every call, so the modifier and the node see later updates
 * without being rebuilt.
 */
package app.ui

/**
 * Registers a selectable marker with [TransportHandle] and draws the highlighted path of its current range.
 */
internal class MarkerLayer(
    private val markerId: Long,
    private val transport: TransportHandle,
    private val durationMs: Long,
    binding: RenderBinding = RenderBinding.Empty
) : ConsentListener {

    /**
     * Null until onAttach and again after detach or pause. While it is null, draw uses an offset
     * of 0.
     */
    private var ops: RenderOps? = null
    private var binding = binding

    val modifier: UiModifier = HoverModifiers.pointerIcon(
        SelectionModifiers.create(transport, markerId) { this.binding.slot },
        PointerIcons.defaultIcon()
    )

    fun onEvent(event: Event) {
        val previous = binding.event
        // An event from a source with a different key releases the marker first. The first event,
        // or one whose source has the same key, does not.
        if (previous != null && previous.source().key() != event.source().key()) {
            transport.release(markerId)
        }

        binding = binding.copy(event = event)
    }

    fun onSlot(slot: Slot) {
        // The binding is set before restore, so the slot lambdas already return the new slot when
        // restore runs.
        binding = binding.copy(slot = slot)
        transport.restore(markerId)
    }

    override fun onAttach() {
        ops = transport.createOps(MarkerNode(markerId, { binding.slot }, { binding.event }))
    }

    override fun onDetach() {
        // Setting ops to null makes a repeated detach, or a pause after a detach, do nothing.
        ops?.let {
            transport.cancel(it)
            ops = null
        }
    }

    override fun onPause() {
        ops?.let {
            transport.cancel(it)
            ops = null
        }
    }

    fun draw(scope: DrawArea) {

        val range = transport.layers().get(markerId) as Range? ?: return

        // A vertical range swaps the roles: first size 3 and second size 8 give source 8 and
        // target 3. Equal sizes draw nothing.
        val source = if (!range.isVertical()) range.first().size() else range.second().size()
        val target = if (!range.isVertical()) range.second().size() else range.first().size()
        if (source == target) return

        val offset = ops?.offset() ?: 0
        // Each end is RangeMath.atMost of its own size and the ops offset.
        val from = RangeMath.atMost(source, offset)
        val to = RangeMath.atMost(target, offset)

        val path = binding.path(from, to) ?: return

        if (binding.isClipped()) {

            // The size is packed as two float bit patterns in one long.
            val width = Float.fromBits((scope.size() shr 32).toInt())
            // For example, the bits 0x42C80000_42480000 give width 100f and height 50f.
            val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())

            val clipOp = ClipOps.intersect()
            val state = scope.drawState()
            val size = state.size()
            // The size read before saving is what DrawStates.restore receives in the finally
            // block, and that block runs even if clipping or drawing throws.
            state.canvas().save()

            // Clip canvas and draw path.
            try {
                state.transform().clipRect(0f, 0f, width, height, clipOp)
                scope.drawPath(path, durationMs)
            } finally {
                DrawStates.restore(state, size)
            }
            // Returning here stops the path from being drawn a second time without the clip.
            return
        }

        scope.drawPath(path, durationMs)
    }
}
