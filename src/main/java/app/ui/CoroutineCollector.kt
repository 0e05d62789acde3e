/*
 * Launches a FrameCacheLoader for location, waits on altScope, hands any frames stored under
 * location to callback, and then clears that entry even when no frames were found.
 */
package app.ui

suspend fun Request2.collectFrames(
    altScope: DensityScope4,
    location: ComposeState,
    timeoutMs: Long,
    callback: ChunkSource
) {
    val loader = FrameCacheLoader(location, timeoutMs, callback, null)
    CoroutineLauncher.launch(this, source = loader)
    val collected = altScope.await()
    val frames = ComposeState.lookup(location)
    if (frames != null) {
        // A true await result wraps the frames in ViewModelHolder, and false wraps them in
        // DetachedHolder.
        callback.publish(if (collected) ViewModelHolder(frames) else DetachedHolder(frames))
    }
    ComposeState.clear(location, null)
}
