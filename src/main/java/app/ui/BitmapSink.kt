package app.ui

import android.graphics.Bitmap

/**
 * Recipient of per-frame bitmaps.
 */
internal interface BitmapSink {
    fun bindHost(host: CameraHost?)
    fun draw(frame: NativeBridge5, bitmap: Bitmap?, timestampNanos: Long)
    fun report(status: CaptureStatus)

    fun accept(report: BaseConstants?)

    fun dispatch(code: Int, vararg args: Any?): Any?
}
