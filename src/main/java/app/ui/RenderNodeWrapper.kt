/*
 * Adapts a RenderNode3 to BaseRenderNode by forwarding its size, length and offset queries to
 * target(). lookup reads a view's layer from the owner's map and records it in store(). update
 * marks each child's pending store as attached between begin and end, then advances the timer from
 * target's base.
 */
package app.ui

class RenderNodeWrapper(
    val node: RenderNode3
) : BaseRenderNode(node) {

    override fun release() {
        target().pending()!!.clear()
    }

    override fun measure(lock: Int): Int {
        return target().offsetOf(lock)
    }

    override fun lookup(view: Item3): Int {
        val nodeOwner = owner()
        val layer = nodeOwner.map()[view]
        // Int.MIN_VALUE stands for a view missing from the map and is stored like any other
        // number.
        val number = layer ?: Int.MIN_VALUE
        val store = store()
        store.put(view, number)
        return number
    }

    override fun lengthOf(slot: Int): Int {
        val state = target()
        return state.lengthOf(slot)
    }

    override fun sizeOf(node: Int): Int {
        val state = target()
        val size = state.sizeOf(node)
        return size
    }

    override fun offsetOf(index: Int): Int {
        val state = target()
        return state.countOf(index)
    }

    override fun update(time: Long): Anchor2 {
        begin(this, time)
        val state = target()
        val buffer = state.children()
        val placeable = buffer.items
        val count = buffer.size()
        for (i in 0 until count) {
            val layer = placeable[i] as RenderNodeState
            val store = layer.pending()!!
            store.attach(Flags.ATTACHED)
        }
        val timing = target().timer().advance(this, target().base(), time)
        end(this, timing)
        return this
    }

}
