package app.ui

import android.graphics.Bitmap

interface ResultCallback2 {
    fun onPhase(octavePhase: Phase)
    fun onImage(image: Bitmap)
    fun onLivenessState(livenessState: BaseConstants)
    fun onError(error: CameraHost)
}
