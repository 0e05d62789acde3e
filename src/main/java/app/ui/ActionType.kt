package app.ui

/** How a start page action ended, handed to the content's action callback. */
enum class ActionType { INTERRUPTED, COMPLETED }
