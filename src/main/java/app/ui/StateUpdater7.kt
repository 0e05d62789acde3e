/*
 * Picks one action for the handler's task runner, and only while that runner is active: run it,
 * retry it, start it, or do nothing.
 */
package app.ui

class StateUpdater7(@JvmField val handler: StartupMessageHandler) : TaskRunner5 {
    override fun run() {
        var loggedIn: Boolean
        if (StartupMessageHandler.taskRunnerOf(handler).isActive()) {
            // loggedIn is forced to false only when no status flag is set and no pending work
            // waits on a ready handler without a session token; otherwise it takes the value of
            // isLoggedIn.
            loggedIn = if (!StartupMessageHandler.hasPendingRequest(handler) && !StartupMessageHandler.isStarting(handler) && !StartupMessageHandler.isSuspended(handler) && !StartupMessageHandler.isIdle(handler) && !StartupMessageHandler.isConnected(handler) && !StartupMessageHandler.isClosing(handler) && (StartupMessageHandler.pendingCount(handler) <= 0 || !StartupMessageHandler.isReady(handler) || handler.session().token() != null)) {
                false
            } else {
                StartupMessageHandler.isLoggedIn(handler)
            }
            // Pending work comes first: the runner runs only when not logged in and either a retry
            // delay is set or the controller still has tasks. Without pending work, failures cause
            // a retry, and otherwise a runner that is not logged in is started.
            if (StartupMessageHandler.pendingCount(handler) > 0) {
                if (!loggedIn && (StartupMessageHandler.retryDelay(handler) > 0 || !StartupMessageHandler.getController(handler).hasNoTasks())) {
                    StartupMessageHandler.taskRunnerOf(handler).run()
                    return
                }
                return
            } else if (StartupMessageHandler.failureCount(handler) > 0 && !loggedIn) {
                StartupMessageHandler.taskRunnerOf(handler).retry()
                return
            } else if (!loggedIn) {
                StartupMessageHandler.taskRunnerOf(handler).start()
                return
            } else {
                return
            }
        }
    }
}
