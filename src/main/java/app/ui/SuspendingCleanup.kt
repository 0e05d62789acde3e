/*
 * Under the state's lock, adds the action's registration to the listeners, decrements the count
 * and takes the waiting continuation.
 */
package app.ui

import kotlin.coroutines.Continuation

suspend fun suspendingCleanup(state: SubscriberState, action: StateListener?) {
    val registered = state.register(action, null)

    val lock = state.lockFor()
    val existingContinuation: Continuation<Unit>?
    synchronized(lock) {
        if (registered != null) {
            state.listeners().add(registered)
        }
        state.setCount(state.count() - 1)
        existingContinuation = state.takeContinuation()
    }

    // Resuming after the block keeps the resumed code from running inside the synchronized
    // section.
    existingContinuation?.resumeWith(Result.success(Unit))
}
