package app.ui

/** The selfie under-age terms screen, as its fragment's close button reaches it. */
interface TermsActionListener {
    fun onCloseClicked()

    fun onCloseRequested()

    fun onAction()
}
