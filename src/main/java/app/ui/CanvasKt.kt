package app.ui

import android.graphics.Canvas

/**
 * A shared Android canvas.
 */
val nativeCanvas: Canvas = Canvas()

/**
 * Create a [CanvasPainter] that draws into a new Android canvas over the bitmap of [canvasScope].
 *
 * @param canvasScope The canvasScope whose bitmap backs the canvas.
 */
fun createRecordingCanvas(canvasScope: CanvasScope): DrawCommandSink =
  CanvasPainter().apply { nativeCanvas = Canvas(BitmapConversions.toAndroidBitmap(canvasScope)) }

/**
 * Wrap a canvas in a [CanvasPainter].
 *
 * @param canvas The nativeCanvas to be wrapped with the DrawCommandSink.
 */
fun wrapCanvas(canvas: Canvas): DrawCommandSink =
  CanvasPainter().apply { nativeCanvas = canvas }

/**
 * Cast this to a CanvasPainter and return its nativeCanvas.
 */
val DrawCommandSink.nativeCanvas: Canvas
  get() = (this as CanvasPainter).nativeCanvas
