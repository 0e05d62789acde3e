package app.ui

/**
 * Passes each value through [transform] and emits the non-null results to [downstream].
 */
class TransformingCollector<T>(
    val downstream: FlowCollector<Any?>,
    val transform: suspend (T) -> Any?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val transformed = transform(value)
        if (transformed != null) downstream.emit(transformed)
    }
}
