/*
 * Suspending scope function that ignores its scope and just calls the density's prefetch.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

private class PrefetchAction(private val density: SuspendingDensity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        density.prefetch()
    }
}
