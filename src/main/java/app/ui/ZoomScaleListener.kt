package app.ui

import android.view.ScaleGestureDetector
import com.weltatro.bus.activities.widgets.ZoomLayout

/** Pinch zoom of a [ZoomLayout] between its minimum and maximum scale, keeping the focus point in place. */
class ZoomScaleListener(private val zoomLayout: ZoomLayout) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val oldZoom = zoomLayout.zoom
        zoomLayout.zoom = (oldZoom * detector.scaleFactor).coerceIn(zoomLayout.minScale, zoomLayout.maxScale)
        zoomLayout.centerX += detector.focusX / oldZoom - detector.focusX / zoomLayout.zoom
        zoomLayout.centerY += detector.focusY / oldZoom - detector.focusY / zoomLayout.zoom
        zoomLayout.updateScroll()
        zoomLayout.clampScroll()
        zoomLayout.invalidate()
        return true
    }
}
