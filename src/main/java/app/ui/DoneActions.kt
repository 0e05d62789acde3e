package app.ui

/** What a step-up done screen does for its page (the page's presenter): its buttons leave the screen. */
interface DoneActions {
    fun onSomething()

    fun isDone(): Boolean

    /** The page's done button: the screen clears its step and leaves. */
    fun onAbstractAction()
}
