package app.ui

/** Accepts every error it is given. */
internal val acceptAnyError: suspend (Throwable) -> Boolean = { true }
