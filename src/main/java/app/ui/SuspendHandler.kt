package app.ui

class SuspendHandler(
    private val predicate: (Throwable) -> Boolean,
    private val value: Any?
) {

    // Rethrows errors the predicate rejects; otherwise emits the fallback value.
    suspend fun ValueCollector.catchError(e: Throwable) {
        if (!predicate(e)) {
            throw e
        }
        emit(value)
    }
}
