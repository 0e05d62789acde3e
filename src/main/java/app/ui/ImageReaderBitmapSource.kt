/*
 * Rendering suspends until the reader delivers the one frame drawn into its own surface. The
 * availability listener is registered before any drawing, on the calling thread's looper, and the
 * canvas is always unlocked and posted. Decoding runs inside use, so the image is read before the
 * reader is closed.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [BitmapSource] that draws the [CanvasWrapper] into the surface of a single-image
 * [ImageReader] and converts the produced [Image] into a [Bitmap]. The reader is closed
 * once the bitmap has been produced.
 */
object ImageReaderBitmapSource : BitmapSource {

    override suspend fun renderBitmap(wrapper: CanvasWrapper): Bitmap {
        // The listener callback goes to the current thread's looper, or to the main looper when
        // the caller has no looper.
        val callerHandler = Looper.myLooper() ?: Looper.getMainLooper()
        val size = wrapper.size()

        // Fractional sizes are truncated, so a width of 100.7 gives a 100-pixel reader. A max
        // image count of 1 allows only one image to be acquired at a time.
        return ImageReader.newInstance(
            size.width.toInt(),
            size.height.toInt(),
            PixelFormat.RGBA_8888,
            1
        ).use { imageReader ->
            val image = suspendCancellableCoroutine<Image> { continuation ->
                imageReader.setOnImageAvailableListener(
                    ImageAvailableListener(continuation),
                    HandlerScheduler.create(looper = callerHandler)
                )
                // The listener is attached before this surface is drawn to, so a frame posted
                // quickly cannot be missed.
                val surface = imageReader.surface
                val canvas = SurfaceCanvas.obtainCanvas(surface)
                try {
                    // CLEAR mode wipes the surface to transparent before the wrapper draws.
                    canvas.drawColor(Color2.Transparent.toArgb(), PorterDuff.Mode.CLEAR)
                    wrapper.draw(
                        canvas = BackingImageCanvas(refCanvas = canvas),
                        bounds = null
                    )
                } finally {
                    // Posting queues the frame for the reader and wakes the listener. The finally
                    // block releases the surface lock even when draw throws.
                    surface.unlockCanvasAndPost(canvas)
                }
            }
            ImageConverter.decodeBitmap(image)
        }
    }
}
