/*
 * Suspending wrapper that passes the given progress to applyStyle on the receiver.
 */
package app.ui

public suspend fun ProgressTarget.suspendStyleUpdate(progress: Float) {
    applyStyle(progress)
}
