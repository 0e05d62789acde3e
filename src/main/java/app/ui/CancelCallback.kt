package app.ui

/** What the ID card introduction's buttons tell its screen (the screen's overrides). */
interface CancelCallback {
    fun onNextClick()

    fun onCancel()

    fun onInfoClick()

    fun isBusy(): Boolean
}
