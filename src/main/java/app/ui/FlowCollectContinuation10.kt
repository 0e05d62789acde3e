/*
 * Collects the provider's flow into a SinkCollector bound to the ripple state and this coroutine
 * scope.
 */
package app.ui

private suspend fun CoroutineScope3.FlowCollectContinuation10(
    provider: PageProvider,
    state: RippleStateBase
) {
    provider.provide().collect(SinkCollector(
        state = state,
        scope = this
    ))
}
