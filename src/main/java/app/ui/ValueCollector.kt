/*
 * Single-value flow: collect emits the held value once, returning the suspension marker if emit
 * suspended and Unit otherwise.
 */
package app.ui

class ValueCollector(private val value: Any?) : Flow {

    override fun collect(collector: FlowCollector, continuation: Continuation): Any? {
        val result = collector.emit(value, continuation)
        return if (result !== IntrinsicsKt.getCOROUTINE_SUSPENDED()) Unit else result
    }
}
