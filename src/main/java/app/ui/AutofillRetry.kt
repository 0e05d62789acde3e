package app.ui

// Completion block: ignores the collector and the cause and awaits the owner's retry step.
internal fun autofillRetry(owner: ComposeOwner): suspend (Handler4, Throwable) -> Unit =
    { _, _ -> ComposeOwner.awaitRetry(owner) }
