/*
 * Forwards each CaptureCallback2 event to the callback held in an AtomicReference, and drops
 * events once clear() nulls it. There is no setter, so clearing is one-way.
 */
package app.ui

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicReference

internal class DelegatingBackCallback(initial: CaptureCallback2?) : CaptureCallback2() {
    private val delegate: AtomicReference<CaptureCallback2?> = AtomicReference(initial)

    fun clear() {
        delegate.set(null)
    }

    /**
     * The reference is read afresh for each event, so a clear() on another thread affects the next
     * forwarded call.
     */
    private fun current(): CaptureCallback2? {
        return delegate.get()
    }

    override fun onCaptureSuccess(imageProxy: CapturedImage) {
        current()?.onCaptureSuccess(imageProxy)
    }

    override fun onCaptureError(exception: CodedException2) {
        current()?.onCaptureError(exception)
    }

    override fun onCancel() {
        current()?.onCancel()
    }

    override fun onProgress(index: Int) {
        current()?.onProgress(index)
    }

    override fun onImageBitmap(bitmap: Bitmap) {
        current()?.onImageBitmap(bitmap)
    }
}
