/*
 * Reads the sensor timestamp, exposure time, lens aperture, sensitivity and post-RAW boost from
 * each completed capture result, then turns them into one exposure-value difference. That
 * difference goes to the controller's setZoomRatio, and only after that does onTimestamp get the
 * timestamp. Missing keys fall back to defaults, so a partial result still produces a call.
 */
package app.ui

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

class ExposureCaptureCallback(val controller: PreviewController2) : CameraCaptureSession.CaptureCallback() {
    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        val lookup: CaptureLookup = PreviewController2.emptyHolder
        // If the result has no timestamp, the value -1 is passed on to onTimestamp.
        val timeNS: Long = CaptureLookup.getOr(lookup, result, CaptureResult.SENSOR_TIMESTAMP, -1L) as Long
        val exposureTimeNS: Long? = CaptureLookup.get(lookup, result, CaptureResult.SENSOR_EXPOSURE_TIME) as Long?
        val exposureTime: Float = exposureTimeNS?.toFloat() ?: Float.NaN
        val aperture: Float = CaptureLookup.getOr(lookup, result, CaptureResult.LENS_APERTURE, Float.NaN) as Float
        val isoA: Int = CaptureLookup.getOr(lookup, result, CaptureResult.SENSOR_SENSITIVITY, 0) as Int
        val isoB: Int = CaptureLookup.getOr(lookup, result, CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST, 100) as Int
        // The boost is scaled so that 100 means no change: sensitivity 400 with boost 200 gives
        // 2.0 * 400 = 800.
        val iso: Float = isoB / 100.0F * isoA.toFloat()
        val exposureDur: Float = exposureTime / 1000000000.0F
        // A zero exposure duration becomes NaN instead of causing a division by zero, so it
        // propagates to diff the same way a missing exposure time does.
        val exposureDurValid: Float = if(exposureDur == 0.0F) Float.NaN else exposureDur
        // Exposure value from aperture and exposure time, offset by the sensitivity relative to 100
        val newV: Float = ExposureMath.log2((aperture * aperture) / exposureDurValid)
        // Example: aperture 2.0 and 1/100 s give log2 of 4 / 0.01 = 400, and sensitivity 400
        // subtracts log2 of 4.
        val diff = newV - ExposureMath.log2(iso / 100.0F)
        PreviewController2.setZoomRatio(controller, diff)
        PreviewController2.onTimestamp(controller, timeNS)
    }
}
