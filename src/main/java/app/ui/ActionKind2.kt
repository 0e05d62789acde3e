package app.ui

/** The buttons a dialog shows. */
enum class ActionKind2 {
    NONE, ONE_BUTTON, TWO_BUTTONS, THREE_BUTTONS;

    companion object {
        @JvmField val DEFAULT: ActionKind2 = ONE_BUTTON
    }
}
