package app.ui

import androidx.compose.ui.viewinterop.AndroidViewHolder

/**
 * Used as a callback. Each call posts the holder's update instead of running it inline.
 */
internal object ViewHolderPoster : (AndroidViewHolder) -> Unit {
    override fun invoke(command: AndroidViewHolder) = command.postUpdate()

    /** Posts the holder's pending update to its handler. */
    fun AndroidViewHolder.postUpdate() {
        // runUpdate runs later on the holder's handler thread, not during this call.
        handler.post(runUpdate)
    }
}
