package app.ui

/** Takes the click of the activation-from-an-old-version screen's button (its fragment's presenter). */
fun interface ActivationPresenter {
    fun onActionClick()
}
