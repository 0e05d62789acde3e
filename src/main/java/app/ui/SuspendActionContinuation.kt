/*
 * Suspending inline helper on Request2 that only flushes the given layer.
 */
package app.ui

internal suspend inline fun Request2.suspendActionContinuation(layer: IconClipPath) {
    layer.flush()
}
