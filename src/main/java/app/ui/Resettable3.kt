package app.ui

/** The chip-reading (NFC) help's button, answered by the screen that hosts it: it closes the help. */
interface Resettable3 {
    fun onFinish()
}
