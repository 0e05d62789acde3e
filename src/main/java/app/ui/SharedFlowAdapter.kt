/*
 * Adapts a ByteSource2 to FlowFactory6. Each call is forwarded to source, with the sink argument
 * unwrapped to the type that source expects.
 */
package app.ui

class SharedFlowAdapter<T>(@JvmField val source: ByteSource2<T>) : FlowFactory6<T> {
    override suspend fun emit(value: T, sink: EmitScope) {
        source.emitValue(value, sink.unwrap())
    }

    override fun current(): T {
        return source.current()
    }

    override suspend fun collectTo(sink: ByteSink2): T {
        return source.collectTo(sink.inner())
    }
}
