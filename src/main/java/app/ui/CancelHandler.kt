/*
 * Completion handler that, whatever the cause, looks up the node tied to its owning job and
 * detaches that node from its handle.
 */
package app.ui

/**
 * 被调用时，让 handle 解除与所属 Job 对应的节点。
 */
class CancelHandler(
    @JvmField val handle: TargetNode<*>,
) : AbstractCoroutineNode() {
    /** 始终视为活动状态 */
    override fun isActive(): Boolean {
        return true
    }

    override fun invoke(cause: Throwable?) {
        val target = handle.node(owningJob())
        handle.detach(target)
    }
}
