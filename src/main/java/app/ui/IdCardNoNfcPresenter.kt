package app.ui

/** Takes the click of the no-NFC screen's button (its fragment's presenter). */
fun interface IdCardNoNfcPresenter {
    fun onAction()
}
