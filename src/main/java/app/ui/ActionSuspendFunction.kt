/*
 * Sends each ScopeContext action to the matching ComposeState operation and suspends until it
 * finishes; values matched by none of the five branches reach the empty else and do nothing.
 */
package app.ui

suspend fun ActionSuspendFunction(
    state: ComposeState,
    action: ScopeContext
) {
    when (action) {
        ScopeContext.Clear -> {
            state.clearAll()
        }

        ScopeContext.Commit -> {
            state.awaitCommit()
        }

        ScopeContext.Flag -> {
            // This branch always passes false to awaitFlag.
            state.awaitFlag(false)
        }

        ScopeContext.Flush -> {
            state.flush()
        }

        ScopeContext.Idle -> {
            state.awaitIdle()
        }

        else -> {}
    }
}
