package app.ui

/** The cancelled-reading help's button, answered by the screen that hosts it: it ends the reading. */
interface ComposeDispatcher {
    fun onExit()
}
