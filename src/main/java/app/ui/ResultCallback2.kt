package app.ui

import android.graphics.Bitmap

/** What the selfie capture's camera controller reports: each frame's phase, the selfie taken, its stop, the bound camera. */
interface ResultCallback2 {
    fun onPhase(phase: Phase)
    fun onBitmap(bitmap: Bitmap)
    fun onConstants(constants: BaseConstants)
    fun onHost(host: CameraHost)
}
