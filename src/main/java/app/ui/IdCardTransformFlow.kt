package app.ui

class IdCardTransformFlow<T>(
    @JvmField val holder: Holder2,
    @JvmField val transform: suspend (Any?, Any?) -> Any?,
    @JvmField val upstream: FlowCollector<Any?>,
) : FlowCollector<T?> {
    // Folds each value into the held result and passes the new result on
    override suspend fun emit(value: T?) {
        holder.value = transform(holder.value, value)
        upstream.emit(holder.value)
    }
}
