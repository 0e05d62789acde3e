/*
 * Applies a size, pixel format, z-order and secure flag to the SurfaceView it is given. The size
 * is a Long that holds the width in its high 32 bits and the height in its low 32 bits. The
 * unspecified-size marker instead hands sizing to the layout.
 */
package app.ui

import android.graphics.PixelFormat
import android.view.SurfaceView

private class SurfaceConfigurer(
    private val size: Long,
    private val opaque: Boolean,
    private val zOrder: Int,
    private val secure: Boolean,
) : (SurfaceView) -> Unit {
    override fun invoke(surfaceView: SurfaceView) {
        // The unspecified marker is checked first, so it is never split into a width and height.
        if (FocusRequesterValue.equalsValue(
                a = size,
                b = (FocusRequesterValue.Companion.unspecifiedSize())
            )) {
            surfaceView.holder.setSizeFromLayout()
        } else {
            // For (1280L shl 32) or 720L, the width becomes 1280 and the height 720.
            val width = (size shr 32).toInt()
            val height = (size and 0xffffffffL).toInt()
            surfaceView.holder.setFixedSize(width, height)
        }
        surfaceView.holder.setFormat(if (opaque) PixelFormat.OPAQUE
        else PixelFormat.TRANSLUCENT)
        val zOrderOnTop = zOrder
        // A zOrder matching none of normal, overlay or top leaves the surface's z-order settings
        // unchanged.
        if (ValueInt.equalsImpl(arg0 = zOrderOnTop, arg1 = (ValueInt.Companion.normal()))) {
            surfaceView.setZOrderOnTop(false)
        } else if (ValueInt.equalsImpl(arg0 = zOrderOnTop, arg1 = (ValueInt.Companion.overlay()))) {
            surfaceView.setZOrderMediaOverlay(true)
        } else if (ValueInt.equalsImpl(arg0 = zOrderOnTop, arg1 = (ValueInt.Companion.top()))) {
            surfaceView.setZOrderOnTop(true)
        }
        surfaceView.setSecure(secure)
    }
}
