package app.ui

/**
 * Emits the running fold of the values it receives, keeping the accumulator in a shared holder so
 * the state persists across emit calls.
 */
internal class TransformingFlow5<T>(
    @JvmField val holder: Holder2<Any?>,
    @JvmField val transform: suspend (T, T) -> T,
    @JvmField val downstream: ValueCollector<in T>
) : ValueCollector<T> {
    // Folds each value into the running accumulator before emitting it.
    override suspend fun emit(value: T) {
        val previous = holder.value
        // The first value seen while the holder is UNSET passes through unchanged; with addition,
        // inputs 1, 2, 3 emit 1, 3, 6.
        holder.value = if (previous !== ValueSentinel.UNSET) {
            transform(previous as T, value)
        } else {
            value
        }
        downstream.emit(holder.value as T)
    }
}
