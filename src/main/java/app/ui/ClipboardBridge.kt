package app.ui

import android.content.ClipboardManager

interface ClipboardBridge {
    /**
     * Sets the current clipboard content.
     *
     * @param clipData The clipboard content to set, wrapped in a `ClipDataWrapper`.
     */
    suspend fun setContent(clipData: ClipDataWrapper)

    /**
     * Retrieves the current clipboard content.
     *
     * @return The current clipboard content, wrapped in a `ClipDataWrapper`.
     */
    suspend fun getContent(): ClipDataWrapper

    /**
     * Gets the `ClipboardManager` instance.
     *
     * @return The `ClipboardManager` instance.
     */
    fun getClipboardManager(): ClipboardManager
}
