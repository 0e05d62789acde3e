package app.ui

/**
 * Gathers values into lists of [size] and emits each full list to [downstream].
 */
class ChunkingCollector<T>(
    val buffer: Holder2<java.util.ArrayList<T>>,
    val size: Int,
    val downstream: FlowCollector<List<T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var current = buffer.value
        if (current == null) {
            current = java.util.ArrayList(size)
            buffer.value = current
        }
        current.add(value)
        if (current.size == size) {
            downstream.emit(current)
            buffer.value = null
        }
    }
}
