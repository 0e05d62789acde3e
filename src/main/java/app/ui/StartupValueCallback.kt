package app.ui

import com.weltatro.bus.activities.StartupActivity

/**
 * The start page's one-value observers (its StartupCallback(this, n) of one argument): kind 2 takes the account's
 * ready flag (applyFlagInternal: its entry stops observing isReadyLive), kind 3 its session event (onStartupEvent:
 * its entry stops observing liveSession).
 */
class StartupValueCallback(private val activity: StartupActivity, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> activity.applyFlagInternal(value as Boolean?)
        else -> activity.onStartupEvent(value as SessionEvent?)
    }
}
