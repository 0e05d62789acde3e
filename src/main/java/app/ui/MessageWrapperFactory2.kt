/*
 * Each fromMessage call wraps the given Android Message in a new Marker4.
 */
package app.ui

import android.os.Message

object MessageWrapperFactory2 {
    @JvmStatic
    fun fromMessage(message: Message): Marker4 {
        return Marker4(message)
    }
}
