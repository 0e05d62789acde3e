/*
 * Buffered flow that passes upstream values through a suspending builder block. create rebuilds it
 * with a new context, capacity or buffer policy, and produceImpl runs the block for a collector
 * inside a scope.
 */
package app.ui

internal class SuspendBuilderCoroutine<T, R>(
    @JvmField val block: suspend Flow2Collector<R>.(T) -> Unit,
    flow: CollectableFlow<T>,
    context: KeyedContext = EmptyKeyedContext,
    capacity: Int = -2,
    policy: BufferPolicy = BufferPolicy.SUSPEND
) : AbstractFlow<T, R>(flow, context, capacity, policy) {
    public override fun create(context: KeyedContext, capacity: Int, policy: BufferPolicy): BufferedFlow<R> =
        SuspendBuilderCoroutine(block, flow, context, capacity, policy)

    public override suspend fun produceImpl(collector: Flow2Collector<R>) {
        // With debug enabled, any collector that is not a CollectorWrapper fails with an
        // AssertionError.
        if (Debug.enabled() && collector !is CollectorWrapper<*>) {
            throw AssertionError()
        }
        runInScope(ScopeBlock(this, collector))
    }
}
