package app.ui

/**
 * Suspending block that calls [SuspendingDensity.awaitDensity] on the given value.
 */
suspend fun CoroutineScope3.runContainerSuspendAction(space: SuspendingDensity) {
    space.awaitDensity()
}
