/*
 * Keyed data holder that creates or refreshes an ActionHandlerNode with a shadow-style handler
 * built from its size, mode, active flag and two colors.
 */
package app.ui

internal data class Layout2 constructor(
    val size: Dimension,
    val mode: ArrangementSpec,
    val active: Boolean,
    val startTime: Color2,
    val endTime: Color2
) : AbstractKeyedHolder<ActionHandlerNode>() {
    override fun create() = ActionHandlerNode(shadowApplier())

    /**
     * Swaps in a fresh applier before notifying the node of the change.
     */
    override fun update(node: ActionHandlerNode) = node.setHandler(shadowApplier()).also { node.notifyHandler() }

    override fun AnimationTarget.animateTarget() {
        setLabel("")
        canvas().putProperty("", size)
        canvas().putProperty("", mode)
        canvas().putProperty("", active)
        canvas().putProperty("", startTime)
        canvas().putProperty("", endTime)
    }

    private fun shadowApplier(): (GraphicsLayerProperties) -> Unit = ShadowStyleApplier(this)
}
