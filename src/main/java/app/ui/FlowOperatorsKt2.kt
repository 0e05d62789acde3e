/*
 * Flow operators over CollectableFlow. transform builds a new flow that runs a collector-scoped
 * block for each upstream value. catchFlow, collectWith, mapWith and startWith only wrap the flow
 * and action in their own flow classes. drain rethrows the stored exception when it is given a
 * ThrowingContinuation2.
 */
package app.ui

public fun <T, R> transform(
    flow: CollectableFlow<out T>,
    transform: suspend FlowCollector<R>.(T) -> Unit
): CollectableFlow<R> = Flows.flow {
    flow.collect { value -> transform(value) }
}

public fun drain(collector: FlowCollector<*>) {
    if (collector is ThrowingContinuation2) throw collector.exception
}

public fun <T> catchFlow(
    flow: CollectableFlow<out T>,
    action: suspend FlowCollector<T>.(Throwable) -> Unit
): CollectableFlow<T> = CollectWrapper(flow, action)

public fun <T> collectWith(
    flow: CollectableFlow<out T>,
    action: suspend FlowCollector<T>.() -> Unit
): CollectableFlow<T> = CollectWithFlow(flow, action)

public fun <T, R> mapWith(
    flow: CollectableFlow<out T>,
    transform: suspend FlowCollector<R>.(T) -> Unit
): CollectableFlow<R> = MappingFlow(flow, transform)

// Runs the action; if it fails, the given cause is attached to its failure as suppressed.
internal suspend fun <T> catchWith(
    collector: FlowCollector<T>,
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    e: Throwable?
) {
    try {
        action(collector, e)
    } catch (thrown: Throwable) {
        // The same instance is skipped because a Throwable cannot suppress itself, and
        // addSuppressed throws IllegalArgumentException in that case.
        if (e != null && e !== thrown) {
            thrown.addSuppressed(e)
        }
        throw thrown
    }
}

public fun <T> startWith(
    flow: CollectableFlow<out T>,
    action: suspend FlowCollector<T>.() -> Unit
): CollectableFlow<T> = StartActionFlow(action, flow)
