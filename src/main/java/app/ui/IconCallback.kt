package app.ui

/** The chip-reading introduction's buttons, answered by the screen that hosts it. */
interface IconCallback {
    fun onEnter()
    fun onBack()
}
