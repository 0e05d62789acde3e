package app.ui

import kotlin.coroutines.coroutineContext

internal class SuspendWrapper7<T>(
    private val delegate: FlowCollector<T>,
    private val block: suspend (FlowCollector<T>) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) = delegate.emit(value)

    // Runs the block against a checked collector, then continues down a chain of wrappers.
    suspend fun collectBlock() {
        val wrapper = Frame5(delegate, coroutineContext)
        try {
            block(wrapper)
        } finally {
            wrapper.releaseIntercepted()
        }
        if (delegate is SuspendWrapper7<*>) delegate.collectBlock()
    }
}
