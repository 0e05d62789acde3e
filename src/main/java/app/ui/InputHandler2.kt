package app.ui

/**
 * Decides whether scroll and fling input can be handled by a node.
 */
internal interface InputHandler2 : OwnerBase {

    /**
     * The [ModifierNodeBase] that provides this handler.
     */
    override val node: ModifierNodeBase

    /**
     * @param availableScroll The available scroll.
     * @return Whether this scroll can be consumed.
     */
    fun canConsume(availableScroll: ScrollMetrics): Boolean

    /**
     * @param availableVelocity The available velocity.
     * @return Whether a fling can be started.
     */
    fun canFling(availableVelocity: ScrollMetrics): Boolean
}
