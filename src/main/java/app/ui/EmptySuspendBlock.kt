/*
 * Suspending extension on FrameAnimator whose body is empty, returning immediately.
 */
package app.ui

suspend fun FrameAnimator.emptySuspendBlock() {}
