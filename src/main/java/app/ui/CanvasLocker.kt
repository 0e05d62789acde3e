/*
 * Obtains a hardware-accelerated canvas for drawing onto the given surface.
 */
package app.ui

import android.graphics.Canvas
import android.view.Surface

object CanvasLocker {
    fun lockCanvas(surface: Surface): Canvas {
        return surface.lockHardwareCanvas()
    }
}
