/*
 * Starts two loads side by side within the caller's scope: chips using the guard callbacks, and
 * trackers using the clip entries.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.startLoads(
    manager: FlowSource,
    captures: GestureCallbacks,
    entries: IconClipPath,
) {
    // UNDISPATCHED runs each load at once in the caller's thread until its first suspension.
    launch(start = CoroutineStart.UNDISPATCHED) { loadChips(manager, captures.guard) }
    launch(start = CoroutineStart.UNDISPATCHED) { loadTrackers(manager, entries) }
}
