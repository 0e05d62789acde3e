/*
 * Declares a callback contract that extends Attachable. It covers attaching composable content,
 * start and stop and result events, adding and removing element sets, deferred work, tagging and
 * layout-node pairs.
 */
package app.ui

interface BankIdCallbacks : Attachable {
    override fun attachTo(content: Function2<Composer, Int, Unit>)
    fun clear()
    fun detach()
    fun flush()
    override fun hasPending(): Boolean
    fun isActive(): Boolean
    override fun isAttached(): Boolean
    fun isBound(): Boolean
    fun isReady(): Boolean
    fun onResult(result: Any?)
    fun onStart()
    fun onStop()
    fun addAll(elements: Set<Any>)
    fun removeAll(elements: Set<Any>): Boolean
    fun reset()
    override fun release()
    fun runLater(block: () -> Unit)
    fun setScanner(scanner: TokenScanner)
    fun swapPausable(pausable: Pausable): Pausable
    fun setTag(tag: Any?)
    fun updatePairs(pairs: List<Pair4<LayoutNode, LayoutNode>>)
    fun setContent(block: Function2<Composer, Int, Unit>)

    /**
     * The lambda's result type R comes back unchanged as the call's result.
     */
    fun <R> compute(owner: BankIdCallbacks, style: Int, f: () -> R): R
}
