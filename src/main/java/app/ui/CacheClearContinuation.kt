/*
 * Clears the cache of the state holder, after ensureReady, unless keepAlive is set.
 */
package app.ui

private suspend fun CoroutineScope3.cacheClearContinuation(keepAlive: Boolean, state: StateHolder11) {
    if (!keepAlive) {
        state.ensureReady().clearCache()
    }
}
