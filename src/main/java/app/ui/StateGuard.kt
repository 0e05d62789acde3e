package app.ui

internal class StateGuard(private val source: MetadataSource) : FlowCollector {
    override suspend fun emit(value: Any?) {
        // A second value resets the slot and aborts collection.
        if (source.value !== Empty2.EMPTY) {
            source.value = Empty2.EMPTY
            throw PayloadCancellationException(this)
        }
        source.value = value
    }
}
