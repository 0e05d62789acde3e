package app.ui

/**
 * Emits every array element in index order, nulls included, on each collect call.
 */
class ObjectArrayCollector(private val items: Array<Any?>) : CollectableFlow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (item in items) {
            collector.emit(item)
        }
    }
}
