package app.ui

/** An authentication order is under way; [autoStarted] when it started by itself. */
data class AuthOrderState(val autoStarted: Boolean) : OrderState()
