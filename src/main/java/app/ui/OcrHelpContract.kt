package app.ui

/** The MRZ capture help's button, answered by the screen that hosts it: it closes the help. */
interface OcrHelpContract {
    fun onFinish()
}
