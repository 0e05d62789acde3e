package app.ui

import kotlin.coroutines.Continuation

/**
 * Builds a flow that collects [flow] for [node] with the given [state].
 */
fun <T> collectable(
    flow: Flow2<T?>,
    node: TransformingFlow,
    state: LifecycleState = LifecycleState.DEFAULT
): Flow2<T?> {
    return FlowBuilder.create(CollectContinuation30(node, state, flow, null as Continuation<CollectContinuation30?>?))
}
