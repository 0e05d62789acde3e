/*
 * Runs one scroll-capture image request as a suspending call. The callback fills the requested
 * area, and the rect it returns is converted to an Android Rect and passed to the waiting
 * consumer.
 */
package app.ui

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.annotation.RequiresApi
import java.util.function.Consumer

@RequiresApi(31)
internal class CaptureRequestContinuation(
    private val scrollCaptureCallback: ScrollCaptureCallback,
    private val session: ScrollCaptureSession,
    private val requestRect: Rect,
    private val onReady: Consumer<Rect>
) {
    suspend fun capture() {
        val result = scrollCaptureCallback.onScrollCaptureImageRequest(session, requestRect.toRect()).toAndroid()
        onReady.accept(result)
    }
}
