/*
 * Resumes the waiting continuation with the newest image each time the ImageReader reports one
 * available.
 */
package app.ui

import android.media.Image
import android.media.ImageReader

class ImageAvailableListener(

    val continuation: ResumableContinuation<in Image>

) : ImageReader.OnImageAvailableListener {

    override fun onImageAvailable(imageReader: ImageReader) {
        continuation.resumeWith(CallResult.of(imageReader.acquireLatestImage()))
    }
}
