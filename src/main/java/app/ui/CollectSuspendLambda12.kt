/*
 * Restarts mode when Tick.hashCodeImpl accepts outer's limit and count.
 */
package app.ui

private suspend fun CoroutineScope3.collectSuspend(outer: WindowFlags, count: Int, mode: Factory2) {
    if (Tick.hashCodeImpl(outer.limit(), count)) {
        mode.restart()
    }
}
