package app.ui

/** The buttons a dialog shows (a notice and a ready dialog, as the start page queues them, show one). */
enum class ActionKind2 {
    NONE, ONE_BUTTON, TWO_BUTTONS, THREE_BUTTONS, notice, ready;

    companion object {
        @JvmField val DEFAULT: ActionKind2 = ONE_BUTTON
    }
}
