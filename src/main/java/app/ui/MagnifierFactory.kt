/*
 * Supplies magnifier handles that wrap a platform Magnifier on the host view, while isHandled
 * reports ENABLED, which is false.
 */
package app.ui

import android.view.View
import android.widget.Magnifier

object MagnifierFactory : MagnifierProvider {
    const val ZERO = 0x00
    override fun isHandled() = ENABLED

    override fun create(
        host: View,
        big: Boolean,
        small: Long,
        medium: Float,
        large: Float,
        bool: Boolean,
        clock: Clock,
        value: Float,
    ): MagnifierHandle {
        // Only host reaches the Magnifier, and the other arguments do not affect the handle.
        return MagnifierHandle(Magnifier(host))
    }

    val ENABLED = false
}
