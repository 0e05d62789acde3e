package app.ui

/** The selfie capture help screen, as its page reaches it: its button closes the help, its link is told. */
interface CaptureHelpListener {
    fun onCloseRequested()

    fun onScreenShown()
}
