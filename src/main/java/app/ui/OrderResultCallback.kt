package app.ui

import com.weltatro.bus.activities.StartupActivity

/**
 * The end of an order the start page started for a link (BankIdBridge.startOrderForURL's future): its result code
 * goes to the screen's stage entry (a -1 stops the enrolment).
 */
class OrderResultCallback(private val activity: StartupActivity, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(result: Any?, error: Any?) {
        if (result is Int) activity.dispatch(STAGE, result)
    }

    private companion object {
        /** The key of StartupActivity's setStage (GUIDE rule 2). */
        const val STAGE = 412182
    }
}
