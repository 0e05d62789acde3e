package app.ui

/**
 * Starts the node's process loop at once, then runs its pointer block under flag.
 */
suspend fun JobScope.stepSuspend(
    flag: FlowSource,
    node: InputNode
) {
    launch(start = StartMode.IMMEDIATE) {
        ProcessLoopCoroutine(node).invoke()
    }
    withPointerScope(flag) {
        PointerScopeBlock(node, this@stepSuspend).invoke()
    }
}
