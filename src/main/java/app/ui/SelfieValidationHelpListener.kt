package app.ui

/** The selfie validation help's screen, as its fragment's button reaches it. */
interface SelfieValidationHelpListener {
    fun onButtonClicked()
}
