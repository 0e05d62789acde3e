/*
 * Skips values until the shared holder's count reaches index, then forwards each value to
 * delegate.
 */
package app.ui

class FlowCollector3<T>(
    private val holder: StateHolder,
    private val index: Int,
    private val delegate: FlowCollector<in T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Starting from count 0 with index 2, the first two emissions only raise count.
        if (holder.count < index) {
            holder.count++
        } else {
            delegate.emit(value)
        }
    }
}
