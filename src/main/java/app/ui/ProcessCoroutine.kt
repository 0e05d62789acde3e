/*
 * Suspends until the value from SpeedStateHolder.getSpeedState(this) has been awaited, and
 * discards its result.
 */
package app.ui

suspend fun SpeedStateHolder.processCoroutine() {
    SpeedStateHolder.getSpeedState(this).await()
}
