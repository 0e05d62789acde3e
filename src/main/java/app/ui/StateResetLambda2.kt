package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The ID card introduction's cancel: drops the session's ID card request, telling the screen while it runs. */
class StateResetLambda2(
    private val model: SessionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._state.value = SessionState.IN_PROGRESS
        model.account?.setReferrer(null)
        model._state.value = SessionState.ABORTED
    }
}
