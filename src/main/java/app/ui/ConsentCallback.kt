package app.ui

/** The face step-up old-consent screen as its page calls it: the page's confirm and cancel buttons. */
interface ConsentCallback {
    fun onConfirm()

    fun onCancel()
}
