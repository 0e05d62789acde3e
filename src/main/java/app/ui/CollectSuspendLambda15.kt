/*
 * Drains the request channel until it closes, clearing the pending-reset flag and then refreshing
 * the current selection controller for each request.
 */
package app.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

private suspend fun collectEnabled(requests: Channel<Unit>) {
    requests.consumeEach {
        pendingReset().set(false)
        SelectionController.current.refresh()
    }
}
