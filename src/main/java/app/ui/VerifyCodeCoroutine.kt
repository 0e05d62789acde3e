package app.ui

import com.weltatro.bus.activities.transfer.ReceiveIdentityVerifyCodeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui.LongValue3 as SecondsTimeout
import java.lang.ref.WeakReference as ActivityReference

/**
 * Waits until the view model reports that a code is ready, then polls with it.
 * Retryable errors wait 500 ms and try again; other errors reset the state.
 */
class VerifyCodeCoroutine(
    val activity: ReceiveIdentityVerifyCodeActivity,
    val timeout: SecondsTimeout,
) : suspend (CoroutineScope) -> Unit {
    /** Runs the check as the block that the screen repeats while it is resumed. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        while (true) {
            val ready = ReceiveIdentityVerifyCodeActivity.getViewModelOf(this.activity)
                .verifyCodeState
                .awaitValue(this.activity) { isReady ->
                    isReady
                }

            if (!ready) return

            val code = ReceiveIdentityVerifyCodeActivity.getViewModelOf(this.activity)
                .stateData
                ?.currentCode()
                ?: continue

            try {
                CodePoller(code, ActivityReference(this.activity))
                    .poll(30_000L, 2_000L, this.timeout.value)

                ReceiveIdentityVerifyCodeActivity.getViewModelOf(this.activity)
                    .onCodeVerified()

            } catch (exception: PollingFailedException) {
                exception.toString()
                ReceiveIdentityVerifyCodeActivity.getViewModelOf(this.activity)
                    .resetState()
                ReceiveIdentityVerifyCodeActivity.onVerifyError(this.activity, exception)
            } catch (exception: PollingRetryException) {
                delay(500L)
            } catch (exception: PollingRestartException) {
                delay(500L)
                this.timeout.value = 0L
            } catch (exception: PollingException) {
                ReceiveIdentityVerifyCodeActivity.getViewModelOf(this.activity)
                    .resetState()
                ReceiveIdentityVerifyCodeActivity.onVerifyFailed(this.activity)
            }
        }
    }
}
