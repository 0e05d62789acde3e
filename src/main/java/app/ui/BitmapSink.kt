/*
 * Callback contract for scan results with frame bitmaps, step hints, errors, retries and coded
 * dispatches.
 */
package app.ui

import android.graphics.Bitmap

/**
 * Recipient of per-frame bitmaps.
 */
interface BitmapSink {
    fun onRetry(view: CameraHost?)
    fun onResult(result: OcrScanResult, bitmap: Bitmap?, timestamp: Long)
    fun onStepUpdated(step: ScanHint)

    fun onError(status: BaseConstants)

    fun onDispatch(code: Int, vararg args: Any?): Any?
}
