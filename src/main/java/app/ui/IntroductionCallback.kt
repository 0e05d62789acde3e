package app.ui

/** The face introduction screen as its page calls it: the page's continue and cancel buttons. */
interface IntroductionCallback {
    fun onContinue()

    fun onCancel()
}
