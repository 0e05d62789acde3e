/*
 * Pairs a LiveDataOutput with a Job and forwards collect, value and values to the wrapped state.
 */
package app.ui

internal class SharedStateWrapper<T> (
    private val state : LiveDataOutput<T>, val job: Job
) : LiveDataOutput<T>, SetCollector<T>, StateReader<T> {
    override fun collect(collector: FlowCollector<in T>, continuation: Continuation2<*>): Any? {
        return state.collect(collector, continuation)
    }

    override fun buffer(context: KeyedContext, capacity: Int, onBufferOverflow: BufferPolicy): CollectableFlow<T> {
        // The top-level buffer is called with this wrapper, so the buffered flow is built on the
        // wrapper and not on the inner state.
        return buffer(this, context, capacity, onBufferOverflow)
    }

    override val value: T
        get() = state.value

    override fun values(): List<T> {
        return state.values()
    }

}
