/*
 * Emits an iterator's items in order on collect; items already consumed aren't replayed.
 */
package app.ui

class IteratorFlow(private val iterator: Iterator<Any?>) : CollectableFlow {
    override suspend fun collect(collector: Handler4) {
        for (item in iterator) {
            collector.emit(item)
        }
    }
}
