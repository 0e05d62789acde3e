package app.ui

import java.io.Serializable

/**
 * A value kept in an intent or a saved state (IntentExtras3 reads it); START and RESTART are where a screen goes
 * once its message is answered: the start page, or the start page as a new task; BACK: the screen it came from.
 */
interface NavigationTarget : Serializable {
    enum class Page : NavigationTarget { START, RESTART, BACK }

    companion object {
        @JvmField
        val START: NavigationTarget = Page.START

        @JvmField
        val RESTART: NavigationTarget = Page.RESTART

        @JvmField
        val BACK: NavigationTarget = Page.BACK
    }
}
