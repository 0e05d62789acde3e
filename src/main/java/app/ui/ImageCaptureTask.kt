package app.ui

import androidx.camera.core.ImageProxy

/**
 * A camera frame that the MRZ scanner took for text recognition: CameraX's image ([internalSource], closed once
 * recognition ends), when its recognition started, and its number (the frame's timestamp).
 */
class ImageCaptureTask(@JvmField val internalSource: ImageProxy) : Frame {
    private var startTime = 0L

    @JvmField
    val sequenceNumber: Long = internalSource.imageInfo.timestamp

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun startTime(): Long = startTime

    override val count: Int get() = 1

    override val isReady: Boolean get() = internalSource.image != null

    override fun dispatch(code: Int, vararg args: Any?): Any? = null

    override fun release() = internalSource.close()

    override suspend fun render() {}
}
