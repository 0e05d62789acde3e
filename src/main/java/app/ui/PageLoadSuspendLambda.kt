package app.ui

/**
 * Waits for the session snapshot, then loads the page when no item is flagged,
 * or hands an inactive snapshot to the page loader.
 */
class PageLoadSuspendLambda(
    private val target: StreakTracker,
    private val execute: GestureCallbacks,
    private val loader: PageLoader,
) {
    suspend fun run(scope: WorkScope) {
        val snapshot = SessionHolder.await(scope)
        val canTry = SessionHolder.isActive(snapshot) && StatusBits.matches(snapshot.flags()) &&
            snapshot.items().none { it.isFlagged() }
        if (canTry) {
            SessionHolder.load(scope, target, execute, snapshot)
            return
        }
        if (!SessionHolder.isActive(snapshot)) {
            SessionHolder.dispatch(scope, loader, snapshot)
        }
    }
}
