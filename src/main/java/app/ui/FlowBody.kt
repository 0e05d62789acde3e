package app.ui

import kotlinx.coroutines.flow.FlowCollector

class FlowBody(
    private val transform: suspend (FlowCollector<Any?>, Any?) -> Boolean,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = transform.invoke(collector, value)
        // Collection is aborted as soon as the transform returns false
        if(result) {
            return
        }
        throw PayloadCancellationException(this)
    }
}
