package support

import com.weltatro.bus.activities.StartupActivity

/**
 * Runs a start-page step: right away (kind 1, StartupActivity.showOrRunStep) or when its dialog queue reaches it
 * (kind 0, queueStep).
 */
class DialogAction(private val activity: StartupActivity, private val step: StartupStep, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        step.run()
    }
}
