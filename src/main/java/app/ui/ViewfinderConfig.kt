package app.ui

import android.graphics.Path
import android.graphics.RectF

/** The selfie screens' viewfinder: an upright oval for the face, centred in the view. */
object ViewfinderConfig {
    @JvmField
    val frameStyle = VectorPathBuilder { bounds ->
        val width = bounds.width() * 0.7f
        val height = width * 1.3f
        val left = bounds.exactCenterX() - width / 2
        val top = bounds.exactCenterY() - height / 2
        Path().apply { addOval(RectF(left, top, left + width, top + height), Path.Direction.CW) }
    }
}
