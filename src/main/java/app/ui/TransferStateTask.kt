package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** While the QR screen is shown, hands it its session's state code every [TransferIdentityQRCodeActivity.DELAY_MILLIS]. */
class TransferStateTask(
    private val activity: TransferIdentityQRCodeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            while (true) {
                activity.sessions.current?.let { activity.onCodeChanged(it.readCode()) }
                delay(TransferIdentityQRCodeActivity.DELAY_MILLIS)
            }
        }
    }
}
