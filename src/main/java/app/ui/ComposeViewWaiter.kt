/*
 * Takes the compose view that owns the wrapped composition and suspends in its bounds-updates loop
 * until that loop returns.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.WrappedComposition

class ComposeViewWaiter(
    private val composition: WrappedComposition,
) {
    suspend fun await() {
        val view: AndroidComposeView = composition.owner
        view.boundsUpdatesEventLoop()
    }
}
