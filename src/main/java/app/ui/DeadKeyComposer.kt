package app.ui

import android.view.KeyCharacterMap
import android.view.KeyEvent

/**
 * Dead-key composer: holds dead-key state across two key-down events and
 * returns the composed character (e.g. ´ + e = é).
 */
internal class DeadKeyComposer {
    private var pendingDeadKey: Int? = null

    /**
     * Process a key event, returning the composed character to send, or null
     * if the key event only set the dead-key state ("consume only").
     */
    fun compose(event: KeyEvent): Int? {
        val unicodeChar = KeyEventHelper.charOf(event)

        if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
            pendingDeadKey = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
            return null // consume, wait for next key
        }

        val deadKey = pendingDeadKey
        if (deadKey != null) {
            pendingDeadKey = null
            val composed = KeyCharacterMap.getDeadChar(deadKey, unicodeChar)
            return composed.takeIf { it != 0 } ?: unicodeChar
        }

        return unicodeChar
    }
}
