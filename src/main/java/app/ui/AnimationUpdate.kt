package app.ui

/**
 * Applies the change of the observed from/to values to the tracked nodes
 * and then stores the current values in [state].
 */
class AnimationUpdate(
    val state: AnimationState,
    val owner: NodeOwner,
) : () -> Unit {

    override fun invoke() {
        val fromCallback = state.fromPair()
        val toCallback   = state.toPair()
        val prevFrom     = state.fromValue()
        val prevTo       = state.toValue()

        // Compute how much the from/to values have changed since last frame.
        val delta1 = if (fromCallback != null && prevFrom != null) fromCallback.value().invoke() - prevFrom else 0f
        val delta2 = if (toCallback   != null && prevTo   != null) toCallback.value().invoke()   - prevTo   else 0f

        // Layout work is only needed when a value changed.
        if (delta1 != 0f || delta2 != 0f) {
            val nodeKey = owner.nodeKey(state.nodeId())
            // Source node
            val node = owner.slotStore().getSlot(owner.sourceKey()) as LayoutBounds2?
            if (node != null) {
                try {
                    val accNode1 = owner.nodeForSource()
                    if (accNode1 != null) {
                        accNode1.setBounds(owner.boundsFor(node))
                    }
                } catch (e: IllegalStateException) {}
            }

            // Target node
            val node2 = owner.slotStore().getSlot(owner.targetKey()) as LayoutBounds2?
            if (node2 != null) {
                try {
                    val accNode2 = owner.nodeForTarget()
                    if (accNode2 != null) {
                        accNode2.setBounds(owner.boundsFor(node2))
                    }
                } catch (e: IllegalStateException) {}
            }

            owner.hostView().invalidate()

            val animNode = owner.slotStore().getSlot(nodeKey) as LayoutBounds2?
            val virtualNodeId = animNode?.tagged()?.item()

            // Register the changed callbacks for the node and apply it.
            if (virtualNodeId != null) {
                if (fromCallback != null) owner.cursorA().put(nodeKey, fromCallback)
                if (toCallback   != null) owner.cursorB().put(nodeKey, toCallback)
                owner.applyItem(virtualNodeId)
            }
        }

        if (fromCallback != null) state.setFromValue(fromCallback.value().invoke())
        if (toCallback != null) state.setToValue(toCallback.value().invoke())
    }
}
