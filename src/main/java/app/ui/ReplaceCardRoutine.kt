package app.ui

import com.weltatro.bus.activities.idcard.IdCardReplaceActivity

class ReplaceCardRoutine(
    private val activity: IdCardReplaceActivity,
) : suspend (WorkScope) -> Unit {
    override suspend fun invoke(scope: WorkScope) {
        repeatInStage(activity, LifecycleStage.ACTIVE) {
            app.ui.IdCardReplaceFlow().collect()
        }
    }
}
