package app.ui

/** Messages a screen posts to its own handler; their numbers lie above the native queue's. */
enum class MessageKind(val what: Int) {
    /** An identity observer's native handle: the identities changed. */
    IDENTITY_EVENT(0x1000),
    /** An identity of the settings' list was picked (arg1: its index). */
    SELECT_IDENTITY(0x1001),
}
