/*
 * Drains a channel of pending items into a smooth scroller until its coroutine is cancelled. An
 * item that is not done makes the scroller wait for its time, and a done item finishes the
 * scroller. After a not-done item, frames are awaited while the scroller stays pending.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

internal class ItemCollector3(
    private val scroller: SmoothScroller,
    private val channel: ReceiveChannel<PendingItem>
) {

    suspend fun CoroutineScope.collectItems() {
        var item: PendingItem? = null
        var wasNotDone = false
        while (coroutineContext.isActive) {
            // No new item is taken while an unfinished step is still pending on the scroller.
            if (wasNotDone && scroller.isPending) {
                scroller.awaitFrame()
            } else {
                val nextItem = item ?: channel.receive()
                coroutineContext.ensureActive()
                val done = nextItem.isDone
                wasNotDone = !done
                if (!done) {
                    scroller.waitTime(nextItem.time)
                } else {
                    scroller.finish(nextItem.item)
                }
                item = null
            }

            // Take an item that is already queued without suspending.
            val result = channel.tryReceive()
            if (result.isSuccess) {
                val next = result.getOrThrow()
                item = next
                // A done item must not wait behind pending frames, so the next pass takes it
                // directly.
                if (next.isDone) {
                    wasNotDone = false
                }
            }
        }
    }
}
