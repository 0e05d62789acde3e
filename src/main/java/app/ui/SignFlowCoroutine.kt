/*
 * Suspends until the given density's awaitDensity returns.
 */
package app.ui

suspend fun CoroutineScope3.signFlowCoroutine(density: SuspendingDensity) {
    density.awaitDensity()
}
