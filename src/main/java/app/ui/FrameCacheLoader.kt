/*
 * Awaits any stored wrapper on cache inside a ReleaseWrapper and clears it. Then it awaits a
 * LongWrapper2 of frameTimeNanos and stores it.
 */
package app.ui

public suspend fun FrameCacheLoader(
    holder: ComposeState,
    frameTimeNanos: Long,
    cache: ChunkSource
) {
    val wrapper = ComposeState.find(holder)
    if (wrapper != null) {
        cache.await(ReleaseWrapper(wrapper))
        ComposeState.store(holder, null)
    }

    val newWrapper = LongWrapper2(frameTimeNanos)
    cache.await(newWrapper)
    ComposeState.store(holder, newWrapper)
}
