package app.ui

class FlowCollectorLambda3(
    private val flow: suspend (Any?) -> Any?
) {
    // Transforms the value and emits the result to the collector
    suspend fun invoke(arg1: FlowCollector<Any?>, arg2: Any?) {
        arg1.emit(flow(arg2))
    }
}
