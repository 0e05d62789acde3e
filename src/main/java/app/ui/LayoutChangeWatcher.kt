/*
 * Turns layout-change callbacks for one activity into a suspending stream. Each callback is pushed
 * into a bounded channel, and the loop forwards each channel item to the collector while the
 * coroutine runs.
 */
package app.ui

import android.app.Activity

internal class LayoutChangeWatcher(
    private final val provider: ActivityMenuProvider,
    private final val activity: Activity
) {
    public suspend operator fun invoke(collector: ValueCollector<in ItemList3>) {
        // Holds at most 10 pending items; when the collector falls behind, the oldest item is
        // dropped so the callback never blocks.
        val channel = createChannel<ItemList3>(10, OverflowPolicy.DROP_OLDEST);
        val listener = Callback2<ItemList3> { info -> channel.trySend(info) };
        ActivityMenuProvider.trackerOf(this.provider).registerLayoutChangeCallback(
            this.activity,
            DispatchExecutor(2),
            listener
        );
        try {
            val iterator = channel.iterator();
            while (iterator.hasNext()) {
                val value = iterator.next();
                collector.emit(value);
            }
        } finally {
            // Unregistering in finally also runs on cancellation or a failing emit, so the
            // listener never outlives the collection.
            ActivityMenuProvider.trackerOf(this.provider).unregisterLayoutChangeCallback(listener);
        }
    }
}
