/*
 * Collects the activity's view-model list starting from a zero query. Companion helpers cancel
 * queued requests by their keys.
 */
package app.ui

import com.weltatro.bus.activities.SignIdleActivity

@Marker4
internal class SignIdleCoroutine(private val activity: SignIdleActivity) {
    suspend fun run(scope: CoroutineScope3) {
        val viewModel = SignIdleActivity.getViewModel(activity)
        viewModel.listItems(ListItemsQuery(0))
            .collect()
    }

    companion object {
        @JvmStatic
        fun removeEntries(set: Set<BaseRequest>) {
            // Each request's key is cancelled in iteration order, and an empty set does nothing.
            for (r in set) {
                EventQueueKt.cancelRequest(r.key())
            }
        }

        @JvmStatic
        fun removeAll(set: Set<BaseRequest>) {
            removeEntries(set)
        }
    }
}
