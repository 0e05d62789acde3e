/*
 * Suspends on the holder's clock frame wait and returns whatever value it yields.
 */
package app.ui

internal suspend fun delayedInvoker(timer: ClockHolder, delayMillis: GradientStop): GradientStop {
	return timer.clock.awaitFrame(delayMillis)
}
