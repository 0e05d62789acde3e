package app.ui

// Starts the owner's session and suspends until cancelled; cancellation is handled by SessionCancelHandler.
internal fun StateSync.ensureIn(): suspend TaskScope.() -> Unit {
    val owner = this
    return {
        val scope = this
        suspendCancellable<Nothing> { continuation ->
            StateSync.sessionOf(owner).start()
            continuation.invokeOnCancellation(SessionCancelHandler(scope, owner))
        }
    }
}
