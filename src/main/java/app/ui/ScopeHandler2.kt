package app.ui

class ScopeHandler2(
    @JvmField val node: ItemIndexMapper,
) : AbstractCoroutineNode(),
    HandlerScope {
    override val parentJob: WorkUnit
        get() = owner()
    override val isActive: Boolean
        get() = true

    override fun onCancel(cause: Throwable?) {
        node.dispatch(owner())
    }

    override fun handleException(exceptionSignal: Throwable): Boolean =
        owner()
            .handle(
                e = exceptionSignal,
            )
}
