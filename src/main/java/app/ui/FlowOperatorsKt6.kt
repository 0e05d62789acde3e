package app.ui

/**
 * Builds a flow from [flow1] and [flow2] whose values come from [transform].
 */
fun <T1, T2, R> combinePair(
    flow1: CollectableFlow<out T1>,
    flow2: CollectableFlow<out T2>,
    transform: ThreeArgFunction<in T1, in T2, in Resumable<in R>, out Any?>
): CollectableFlow<R> {
    return CombinedFlow(flow2, flow1, transform) as CollectableFlow<R>
}

/**
 * Runs a [CombineBlock] over [flows] through [ScopeRunner]; returns the suspension marker while
 * suspended, otherwise [EmptyResult.VALUE].
 */
fun <R, T> collectCombined(
    collector: ValueCollector<in R>,
    flows: Array<CollectableFlow<out T>>,
    arrayFactory: NoArgFunction<Array<T>>,
    transform: ThreeArgFunction<in ValueCollector<in R>, in Array<T>, in Resumable<in EmptyResult>, out Any?>,
    continuation: Resumable<in EmptyResult>
): Any? {
    val result = ScopeRunner.run(CombineBlock(flows, arrayFactory, transform, collector, null), continuation)
    if (result === CoroutineMarkers.suspended()) {
        return result
    }
    return EmptyResult.VALUE
}
