package app.ui

/** The face step-up information screen as its page's presenter: the page's button comes to [onActionClick]. */
interface Dispatchable6 {
    fun notifyViewChanged()

    fun onActionClick()
}
