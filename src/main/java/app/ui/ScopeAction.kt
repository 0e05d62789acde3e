/*
 * Suspends until density.awaitLatch returns and does nothing else with the scope.
 */
package app.ui

suspend fun CoroutineScope3.scopeAction(density: SuspendingDensity) {
    density.awaitLatch()
}
