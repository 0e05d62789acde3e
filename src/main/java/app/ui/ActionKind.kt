package app.ui

/** The kind of a dialog request the start page queues. */
enum class ActionKind { ACTION, RETRY, LOCK }
