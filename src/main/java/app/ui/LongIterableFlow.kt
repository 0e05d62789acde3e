/*
 * Emits each value of a LongRange in ascending order, finishing each emit before taking the next;
 * an empty range emits nothing.
 */
package app.ui

class LongIterableFlow(
    val range: LongRange
) : CollectableFlow<Long> {

    override suspend fun collect(collector: Handler4<Long>) {
        val iterator = range.iterator()

        while (iterator.hasNext()) {
            val candidate = iterator.next()
            collector.emit(candidate)
        }
    }
}
