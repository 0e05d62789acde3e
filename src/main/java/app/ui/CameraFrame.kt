package app.ui

import android.media.Image
import androidx.camera.core.ImageProxy

/** A CameraX frame: its image, its rotation, and [close] to give it back. */
class CameraFrame(private val proxy: ImageProxy) {
    fun image(): Image? = proxy.image

    fun imageInfo(): Info = Info()

    fun close() {
        proxy.close()
    }

    inner class Info {
        fun rotation(): Int = proxy.imageInfo.rotationDegrees
    }
}
