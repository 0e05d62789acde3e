/*
 * Suspends the caller until the await call on the controller's speedState returns.
 */
package app.ui

internal suspend fun PlaybackController.suspendAction5() {
    val speedState = this.speedState
    speedState.await()
}
