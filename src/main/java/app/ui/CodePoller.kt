package app.ui

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference as ActivityReference

/**
 * Checks the verify code [code] that the screen [screen] holds: polls the core's state of the verify-code request
 * (the screen's [InputViewModel]) until it has accepted the code and waits for the location ([State.LOCATION]).
 */
class CodePoller(
    private val code: Int,
    private val screen: ActivityReference<ReceiveIdentityVerifyCodeActivity>,
) {
    /**
     * Looks at the state every [intervalMillis], counting from [elapsedMillis] up to [timeoutMillis]. Throws
     * [PollingFailedException] when the core is back at [State.IDLE] after it had the code ([State.SUBMITTING]),
     * [PollingRetryException] when the typed code changed, [PollingRestartException] when the time is up and
     * [PollingException] when the screen is gone.
     */
    suspend fun poll(timeoutMillis: Long, intervalMillis: Long, elapsedMillis: Long) {
        var elapsed = elapsedMillis
        var sent = false
        while (true) {
            val activity = screen.get() ?: throw PollingException()
            val model = ReceiveIdentityVerifyCodeActivity.getViewModelOf(activity)
            when (model.modeData.value) {
                State.LOCATION -> return
                State.SUBMITTING -> sent = true
                State.IDLE -> if (sent) throw PollingFailedException()
                else -> {}
            }
            if (model.stateData.currentCode() != code) throw PollingRetryException()
            if (elapsed >= timeoutMillis) throw PollingRestartException()
            delay(intervalMillis)
            elapsed += intervalMillis
        }
    }
}
