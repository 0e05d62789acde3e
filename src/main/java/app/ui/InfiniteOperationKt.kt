/*
 * Runs block with the current frame time from FrameClock, wrapped by the context's
 * InfiniteOperation element when one is present.
 */
package app.ui

import kotlin.coroutines.coroutineContext

public suspend fun <R> infiniteOperation(block: (Long) -> R): R {
    val infiniteOperation = coroutineContext[InfiniteOperation.Key]
    return if (infiniteOperation == null) FrameClock.withCurrentFrame(block) else infiniteOperation.onInfiniteOperation { FrameClock.withCurrentFrame(block) }
}
