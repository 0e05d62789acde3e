/*
 * A coroutine node that never reports itself done and, on failure, passes its four stored values
 * to ChannelBase.dispatch.
 */
package app.ui

// internal
internal class CompletionTask(
    private val upstream: ChannelBase,
    private val sink: CompletionSink,
    private val target: ScopeHandler2,
    private val payload: Any
) : AbstractCoroutineNode() {
    override val isDone get() = false
    override fun onFailure(cause: Throwable) { ChannelBase.dispatch(upstream, sink, target, payload) }
}
