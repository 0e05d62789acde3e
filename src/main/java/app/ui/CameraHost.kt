package app.ui

import android.util.Size

/** A bound camera as the capture screens see it: the size of the frames its analysis gets, and their rotation. */
interface CameraHost {
    fun getAnalysisSize(): Size

    fun rotationDegrees(): Int
}
