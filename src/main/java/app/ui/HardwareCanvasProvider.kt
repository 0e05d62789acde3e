package app.ui

import android.graphics.Canvas
import android.view.Surface

/**
 * Obtains a hardware-accelerated canvas from a [Surface].
 */
internal object HardwareCanvasProvider {

    /**
     * Locks the [surface] into a hardware-accelerated canvas.
     *
     * @param surface The native surface to lock.
     * @return A hardware-accelerated [Canvas].
     */
    fun obtain(surface: Surface): Canvas = surface.lockHardwareCanvas()
}
