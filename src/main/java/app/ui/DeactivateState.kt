package app.ui

/** The state of a deactivation, by the index the native library gives. */
enum class DeactivateState { INITIAL, NEEDS_AUTH, WAIT }
