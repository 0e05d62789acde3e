package app.ui

import kotlinx.coroutines.CancellationException

/**
 * Collects [download] while [progress] is unset; afterwards [progress] takes the value of [decoder].
 * On cancellation [decoder] is animated to 1 and [progress], [buffer] and [lock] are reset.
 */
private suspend fun pageLoadCoroutine(
    progress: ProgressValueState,
    download: CollectableFlow<ResourceReader>,
    decoder: AnimationRunner<Float, AnimatedVector>,
    done: (Boolean) -> Unit,
    buffer: MutableValueHolder<ResourceReader>,
    lock: MutableValueHolder<ResourceReader>,
) {
    try {
        progress.value = Float.NaN
        download.collect(ProgressCollector(buffer, lock, decoder))
    } catch (e: CancellationException) {
        decoder.animate(1f, defaultAnimationSpec())
        progress.value = Float.NaN
        buffer.clear(null)
        lock.clear(null)
        return
    }
    try {
        progress.value = decoder.value()
        done(false)
        return
    } catch (e: CancellationException) {
        decoder.animate(1f, defaultAnimationSpec())
    }
    progress.value = Float.NaN
    buffer.clear(null)
    lock.clear(null)
}
