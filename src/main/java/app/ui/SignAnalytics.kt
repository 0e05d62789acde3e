package app.ui

import common.SignSession

/** Puts a signing's end on the analytics event queue (which sends it only where analytics is on). */
object SignAnalytics {
    @JvmStatic
    fun report(type: SignResultType, @Suppress("UNUSED_PARAMETER") session: SignSession) = Analytics.track(type)
}
