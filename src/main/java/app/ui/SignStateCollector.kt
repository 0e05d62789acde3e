package app.ui

// Collects [flow] into an adapter built from [state] and the given collector.
class SignStateCollector(
    private val flow: CollectableFlow<Any?>,
    private val state: StateTransform,
) {

    suspend fun collectInto(collector: Handler4<Any?>) {
        flow.collect(SafeCollector2(state, collector))
    }
}
