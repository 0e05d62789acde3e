package vh

/** The selfie too-many-attempts screen, as its page's button reaches it. */
interface SelfieTooManyAttemptsNavigator {
    fun goBack()

    fun onCloseRequested()

    fun onAction()
}
