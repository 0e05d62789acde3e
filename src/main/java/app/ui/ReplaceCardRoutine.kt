/*
 * Suspending routine that collects the ID card replace state for the activity while the activity
 * is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle.State as LifecycleStage
import androidx.lifecycle.repeatOnLifecycle
import com.weltatro.bus.activities.idcard.IdCardReplaceActivity
import kotlinx.coroutines.CoroutineScope as WorkScope

class ReplaceCardRoutine(
    private val activity: IdCardReplaceActivity,
) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        // repeatOnLifecycle cancels the block when the activity drops below STARTED and starts it
        // again on return. It suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(LifecycleStage.STARTED) {
            collectIdCardReplaceState(activity)
        }
    }
}
