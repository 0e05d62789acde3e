/*
 * Forwards each dispatched item to this node's callback, then on to the next node NodeSelector
 * yields.
 */
package app.ui

internal class ChainedCallback(
    var callback: (FlowItem) -> Unit,
) : ModifierNodeBase(),
    Renderable {
    /**
     * The companion object is the key, so every instance shares one key.
     */
    override val key: Any = ChainedCallback

    fun dispatch(operation: FlowItem) {
        callback(operation)
        // The recursion stops when NodeSelector returns null.
        NodeSelector.next(this)?.dispatch(operation)
    }

    companion object
}
