/*
 * Turns a frame time into an elapsed delta for every tracked ActiveState. When the stored start
 * reads Long.MIN_VALUE, or the current scale differs from sessionSeconds, the frame time becomes
 * the new start. In that case each listed entry gets onStart and the scale is saved. A zero scale
 * then stops all entries and returns. Otherwise the delta is (anchor − start) / scale. For
 * example, anchor 1500, start 1000 and scale 2 give 250, which goes to invalidateAll.
 */
package app.ui

/**
 * Updates the tracked play time for a frame time, restarting it when the scale changes.
 */
class PlaybackSeeker(
    val currentMs: MutableValueHolder<ValueProvider3<Long>>,
    val indexedPlaybackState: InvalidationTracker,
    val sessionSeconds: FloatHolder3,
    val nowMonotonic: Request2,
) : Function1<Long, Unit> {
    override fun invoke(milliseconds: Long) {
        // With no value held in currentMs, the frame time itself is the anchor.
        val anchorMs = currentMs.value?.value ?: milliseconds

        if (indexedPlaybackState.read() == Long.MIN_VALUE || sessionSeconds.value != nowMonotonic.now().toFloatNs()) {
            indexedPlaybackState.write(milliseconds)
            val started = indexedPlaybackState.list()
            val startedContent = started.content
            val startedSize = started.size()
            for (index in 0 until startedSize) {
                (startedContent[index] as ActiveState).onStart()
            }
            sessionSeconds.value = nowMonotonic.now().toFloatNs()
        }
        if (sessionSeconds.value == 0f) {
            val stopped = indexedPlaybackState.list()
            val stoppedContent = stopped.content
            val stoppedSize = stopped.size()
            for (index in 0 until stoppedSize) {
                (stoppedContent[index] as ActiveState).onStop()
            }
            return
        }

        val delta = ((anchorMs - indexedPlaybackState.read()) / sessionSeconds.value).toLong()
        indexedPlaybackState.invalidateAll(delta)
    }
}
