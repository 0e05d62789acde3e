/*
 * Wraps an upstream flow so it can be buffered and run in a chosen context. Collection hands the
 * collector straight to the wrapped flow, and fork rebuilds the wrapper over the same upstream
 * with new context, capacity and policy.
 */
package app.ui

class MutableFlowWrapper<T>(
    flow: CollectableFlow<out T>,
    context: KeyedContext = Dispatchers2.DEFAULT,
    capacity: Int = -3,
    policy: BufferPolicy = BufferPolicy.DEFAULT,
) : AbstractFlow<T, T>(flow, context, capacity, policy) {
    public override suspend fun collectUpstream(collector: Handler4<in T>) {
        return this.flow.collect(collector);
    }

    public override fun fork(context: KeyedContext, capacity: Int, policy: BufferPolicy): BufferedFlow<T> {
        return MutableFlowWrapper(this.flow, context, capacity, policy);
    }

    public override fun upstream(): CollectableFlow<T> {
        return this.flow
    }
}
