package app.ui

/** The expired-order help screen's button, answered by the screen that hosts it. */
interface OrderExpiredHelpContract {
    fun reset()
}
