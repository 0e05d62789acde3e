/*
 * Passes a TextureView's surface lifecycle to the updateSurface, resizeSurface and releaseSurface
 * calls. A Surface made when the texture appears stays in surface, is reused on resize, and is
 * released and cleared on destruction. A non-zero size forces the buffer dimensions on every
 * create and resize.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class TextureSurfaceListener(coroutineScope: CoroutineScope3) : AbstractWatcher(coroutineScope),
    TextureView.SurfaceTextureListener {

    var surface: Surface? = null

    /**
     * Width sits in the upper 32 bits and height in the lower 32, so (1920L shl 32) or 1080L
     * yields a 1920 by 1080 buffer.
     */
    var size: Long = Position.ZERO_SIZE
        set(value) {
            field = value
        }

    val transformMatrix = Matrix()

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        var bufferWidth = width
        var bufferHeight = height
        // A non-zero size replaces the reported one as the buffer size
        if (size != Position.ZERO_SIZE) {
            bufferWidth = (size shr 32).toInt()
            bufferHeight = (size and 0xffffffffL).toInt()
            texture.setDefaultBufferSize(bufferWidth, bufferHeight)
        }
        val created = Surface(texture)
        surface = created
        updateSurface(created, bufferWidth, bufferHeight)
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // Needs onSurfaceTextureAvailable to have run first, since a null surface throws
        // NullPointerException here, as it does in the resize callback.
        val current = surface!!
        releaseSurface(current)
        surface = null
        // Returning true tells the TextureView the SurfaceTexture may be released after this call.
        return true
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        var bufferWidth = width
        var bufferHeight = height
        // A non-zero size replaces the reported one as the buffer size
        if (size != Position.ZERO_SIZE) {
            bufferWidth = (size shr 32).toInt()
            bufferHeight = (size and 0xffffffffL).toInt()
            texture.setDefaultBufferSize(bufferWidth, bufferHeight)
        }
        val current = surface!!
        resizeSurface(current, bufferWidth, bufferHeight)
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        // no-op
    }
}
