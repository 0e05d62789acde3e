package app.ui

import android.graphics.Path
import android.graphics.Rect

/** The outline of a camera viewfinder's frame (CameraViewfinder), built for the view's bounds. */
fun interface VectorPathBuilder {
    fun buildPath(bounds: Rect): Path
}
