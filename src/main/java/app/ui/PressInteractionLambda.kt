package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that suspends until [action] has completed.
 */
fun pressInteractionLambda(action: PendingAction): suspend CoroutineScope.() -> Unit = {
    action.await()
}
