/*
 * Provides one shared single-argument callback that does nothing with the coroutine scope it
 * receives.
 */
package app.ui

/**
 * No-op callback.
 */
private object NoOpConsumer11 : Lambda<Unit>(1), (CoroutineScope3) -> Unit {
    override fun invoke(p1: CoroutineScope3) {}
}
