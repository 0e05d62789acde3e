/*
 * Maps each item read from the channel through the suspend callback with its zero-based index and
 * emits every result in order.
 */
package app.ui

internal class AsyncStep(
    private val  source: StepChannel,
    private val callback: suspend (index: Int, Any?) -> Any?
) : SuspendStep<StepCollector> {

    override suspend fun runSteps(collector: StepCollector) {
        var index = 0
        for (item in source) collector.emit(callback(index++, item))
    }
}
