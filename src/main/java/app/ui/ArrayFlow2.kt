/*
 * Emits each array element to the collector in index order, nulls included.
 */
package app.ui

class ArrayFlow2(private val items: Array<Any?>) : Flow2 {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        for (item in items) {
            collector.emit(item)
        }
    }
}
