/*
 * Collects a flow built from the current flag value into a SignalEmitter for the session, layer,
 * target and source.
 */
package app.ui

private suspend fun CoroutineScope3.CollectFlowContinuation2(
    session: PlayerSession,
    state: Flag<Boolean>,
    layer: Layer,
    target: SignalTarget,
    source: FlowConfig
) {
    try {
        FlowBuildersKt3.flowOf {
            state.value
        }.collect(
            SignalEmitter(
                session = session,
                layer = layer,
                target = target,
                source = source
            )
        )
    } finally {
        // Runs even when collection throws or is cancelled, so the session is always released.
        FocusHelper2.release(session)
    }
}
