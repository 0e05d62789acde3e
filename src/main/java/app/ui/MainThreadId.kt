/*
 * Caches the main looper's thread id once and falls back to -1 if that lookup throws.
 */
package app.ui

import android.os.Looper

object MainThreadId {
    val id: Long = try {
        Looper.getMainLooper().thread.id
    } catch (e: Exception) {
        -1L
    }
}
