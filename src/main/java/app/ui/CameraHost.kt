package app.ui

import android.util.Size

/** A bound camera as the capture screens see it: the size of the frames its analysis gets. */
interface CameraHost {
    fun getAnalysisSize(): Size
}
