package app.ui

/** A step-up screen as its page calls it: the page's button goes on ([onEnter]); the screen's up button ends it. */
interface StepUpScreen {
    fun onEnter()

    fun onFinish()
}
