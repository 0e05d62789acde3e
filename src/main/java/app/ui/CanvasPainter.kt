/*
 * Forwards drawing commands from the DrawCommandSink interface to an Android Canvas held in a
 * mutable field, so one painter can be pointed at different canvases through setNativeCanvas. Most
 * calls pass straight through, unwrapping each PaintHandle to its paint. Transforms skip identity
 * matrices, and paths and path clips accept only AndroidPath. Raw point batches are split by point
 * mode into separate drawLine or drawPoint calls. drawImageRect reuses two lazily created Rect
 * fields, so that state is shared between calls, and save and saveLayer are undone by restore on
 * whichever canvas is current at that time.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Region

internal class CanvasPainter : DrawCommandSink {
  @JvmField
  var canvas: Canvas = emptyCanvas()

  /**
   * Scratch rectangles for drawImageRect; both are allocated on its first call and overwritten on
   * every later call, so their contents only mean something during that call.
   */
  @JvmField
  var srcRect: Rect? = null
  @JvmField
  var dstRect: Rect? = null

  /**
   * Provides a reference to the internal [Canvas] used.
   * [CanvasPainter] is a wrapper around [Canvas].
   */
  @Suppress("unused")
  fun nativeCanvas(): Canvas = canvas

  fun setNativeCanvas(value: Canvas) {
    canvas = value
  }

  override fun disableNativeFlags() {
    // Works on the canvas current at call time, so a disable/enable pair affects a single canvas
    // only if the canvas is not swapped between them.
    NativeCanvasFlags.instance.setNativeFlags(canvas, enabled = false)
  }

  override fun enableNativeFlags() {
    NativeCanvasFlags.instance.setNativeFlags(canvas, enabled = true)
  }

  override fun save() {
    canvas.save()
  }

  companion object {
    // Intentionally empty.
    @Suppress("unused")
    @JvmStatic
    fun reserved(): Unit {
    }
  }


  override fun restore() {
    canvas.restore()
  }

  override fun translate(x: Float, y: Float) {
    canvas.translate(x, y)
  }

  override fun scale(sx: Float, sy: Float) {
    canvas.scale(sx, sy)
  }

  override fun rotate(degrees: Float) {
    canvas.rotate(degrees)
  }

  override fun skew(sx: Float, sy: Float) {
    canvas.skew(sx, sy)
  }

  override fun transform(matrix: FloatArray) {
    // Identity matrices are skipped, which avoids allocating a Matrix for a concat that would
    // change nothing; any other array is copied into a fresh Matrix by fillMatrix and multiplied
    // onto the current transform.
    if (!isIdentity(matrix)) {
      val androidMatrix = Matrix()
      fillMatrix(androidMatrix, matrix)
      canvas.concat(androidMatrix)
    }
  }

  override fun drawLine(p1: Offset, p2: Offset, paint: PaintHandle) {
    canvas.drawLine(
      /* startX = */ p1.x,
      /* startY = */ p1.y,
      /* stopX = */ p2.x,
      /* stopY = */ p2.y,
      /* paint = */ paint.paint
    )
  }

  override fun drawArc(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    startAngle: Float,
    sweepAngle: Float,
    useCenter: Boolean,
    paint: PaintHandle
  ) {
    canvas.drawArc(
      /* left = */ left,
      /* top = */ top,
      /* right = */ right,
      /* bottom = */ bottom,
      /* startAngle = */ startAngle,
      /* sweepAngle = */ sweepAngle,
      /* useCenter = */ useCenter,
      /* paint = */ paint.paint
    )
  }

  override fun drawRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    paint: PaintHandle
  ) {
    canvas.drawRect(
      /* left = */ left,
      /* top = */ top,
      /* right = */ right,
      /* bottom = */ bottom,
      /* paint = */ paint.paint
    )
  }

  override fun drawRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    radiusX: Float,
    radiusY: Float,
    paint: PaintHandle
  ) {
    canvas.drawRoundRect(
      /* left = */ left,
      /* top = */ top,
      /* right = */ right,
      /* bottom = */ bottom,
      /* rx = */ radiusX,
      /* ry = */ radiusY,
      /* paint = */ paint.paint
    )
  }

  override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: PaintHandle) {
    canvas.drawOval(
      /* left = */ left,
      /* top = */ top,
      /* right = */ right,
      /* bottom = */ bottom,
      /* paint = */ paint.paint
    )
  }

  override fun drawCircle(center: Offset, radius: Float, paint: PaintHandle) {
    canvas.drawCircle(
      /* cx = */ center.x,
      /* cy = */ center.y,
      /* radius = */ radius,
      /* paint = */ paint.paint
    )
  }

  /**
   * Only an AndroidPath can be drawn, because its native path is what the canvas takes; any other
   * Path implementation throws UnsupportedOperationException instead.
   */
  override fun drawPath(path: Path, paint: PaintHandle) {
    when (path) {
      is AndroidPath -> canvas.drawPath(path.nativePath(), paint.paint)
      else -> {
        // Decodes the exception message.
        val key = (StringKeys.value() xor 0x4c4c).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
          val codePoint = iterator.next()
          val codec = GlyphCodec.of(codePoint)
          codes[index] = codec.fromCode((key.toInt() xor index) + codec.toCode(codePoint))
          index++
        }
        throw UnsupportedOperationException(String(codes, 0, index))
      }
    }
  }

  override fun drawImage(image: Image, topLeft: Offset, paint: PaintHandle) {
    // The bitmap is drawn unscaled, with its top-left corner placed at topLeft.
    canvas.drawBitmap(
      /* bitmap = */ image.toAndroid(),
      /* left = */ topLeft.x,
      /* top = */ topLeft.y,
      /* paint = */ paint.paint
    )
  }

  override fun drawImageRect(
    image: Image,
    srcOffset: IntOffset,
    srcSize: IntSize,
    dstOffset: IntOffset,
    dstSize: IntSize,
    paint: PaintHandle
  ) {
    // Both rects are created together, so checking srcRect alone is enough to know that dstRect
    // exists too.
    if (srcRect == null) {
      srcRect = Rect()
      dstRect = Rect()
    }
    canvas.drawBitmap(
      /* bitmap = */ image.toAndroid(),
      /* src = */ srcRect!!.apply {
        left = srcOffset.x
        top = srcOffset.y
        right = srcOffset.x + srcSize.width
        bottom = srcOffset.y + srcSize.height
      },
      /* dst = */ dstRect!!.apply {
        left = dstOffset.x
        top = dstOffset.y
        right = dstOffset.x + dstSize.width
        bottom = dstOffset.y + dstSize.height
      },
      /* paint = */ paint.paint
    )
  }

  override fun drawVertices(
    vertexData: ShapeData,
    blendMode: BlendMode,
    paint: PaintHandle
  ) {
    // positions.size counts floats (two per vertex), which is the count Canvas.drawVertices
    // expects; each zero is the start offset into its array, and all of indices is used.
    canvas.drawVertices(
      VertexModeMapper.map(vertexData.vertexMode),
      vertexData.positions.size,
      vertexData.positions,
      0,
      vertexData.texCoords,
      0,
      vertexData.colors,
      0,
      vertexData.indices,
      0,
      vertexData.indices.size,
      paint.paint
    )
  }

  override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
    canvas.clipRect(
      left, top, right, bottom,
      clipOp.toRegionOp()
    )
  }

  /**
   * Like drawPath, clipping needs the native path of an AndroidPath; any other Path type throws
   * UnsupportedOperationException.
   */
  override fun clipPath(path: Path, clipOp: Int) {
    when (path) {
      is AndroidPath -> canvas.clipPath(path.nativePath(), clipOp.toRegionOp())
      else -> {
        // Decodes the exception message.
        val key = (ClipKeys.value() xor 0xffffa6b9.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
          val codePoint = iterator.next()
          val codec = GlyphCodec.of(codePoint)
          codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + index))
          index++
        }
        throw UnsupportedOperationException(String(codes, 0, index))
      }
    }
  }

  /**
   * When ClipOp.isSet matches this value against ClipOp.mask(), the clip subtracts the shape
   * (DIFFERENCE); otherwise only the overlap with the shape is kept (INTERSECT).
   */
  fun Int.toRegionOp(): Region.Op =
    if (ClipOp.isSet(this, ClipOp.mask())) Region.Op.DIFFERENCE else Region.Op.INTERSECT

  override fun drawRawLines(pointMode: Int, points: FloatArray, paint: PaintHandle) {
    // An odd-length array fails with IllegalArgumentException, because every point needs both an x
    // and a y.
    require(points.size % 2 == 0) {
      decode(
        /* value = */ "",
        /* s = */ (LineKeys.value() xor 0xffffb2a4.toInt()).toShort()
      )
    }
    when {
      // Lines mode draws separate segments, polygon joins each point to the next, and points mode
      // draws each point alone; a pointMode matching none of the three draws nothing.
      PointMode.limits.equalsRaw(pointMode, PointMode.limits.lines()) -> {
        // Step 2 advances 4 floats per segment: 8 floats (4 points) draw p0-p1 and p2-p3.
        drawLines(
          points = points,
          paint = paint,
          step = 2
        )
      }

      PointMode.limits.equalsRaw(pointMode, PointMode.limits.polygon()) -> {
        // Step 1 advances 2 floats, so 4 points draw p0-p1, p1-p2 and p2-p3.
        drawLines(
          points = points,
          paint = paint,
          step = 1
        )
      }

      PointMode.limits.equalsRaw(pointMode, PointMode.limits.points()) -> {
        drawPoints(
          points = points,
          paint = paint,
          step = 2
        )
      }
    }
  }

  override fun drawRawPoints(pointMode: Int, points: List<Offset>, paint: PaintHandle) {
    when {
      // Same mode dispatch as drawRawLines, but over Offsets; no even-count check is needed
      // because each Offset carries both coordinates.
      PointMode.limits.equalsRaw(pointMode, PointMode.limits.lines()) -> {
        // Pairs offsets (0,1), (2,3) and so on; with 5 offsets the last one has no partner and is
        // left out.
        drawPackedLines(
          list = points,
          paint = paint,
          step = 2
        )
      }

      PointMode.limits.equalsRaw(pointMode, PointMode.limits.polygon()) -> {
        drawPackedLines(
          list = points,
          paint = paint,
          step = 1
        )
      }

      PointMode.limits.equalsRaw(pointMode, PointMode.limits.points()) -> {
        drawPackedPoints(
          list = points,
          paint = paint
        )
      }
    }
  }

  private fun drawPackedLines(list: List<Offset>, paint: PaintHandle, step: Int) {
    // Fewer than two offsets cannot form a segment, so nothing is drawn.
    if (list.size < 2) return
    val androidPaint = paint.paint
    // The bound size - 1 keeps i + 1 in range for either step.
    for (i in 0 until (list.size - 1) step step) {
      // x is stored in the high 32 bits, y in the low 32 bits.
      val first = list[i].packedValue
      val second = list[i + 1].packedValue
      canvas.drawLine(
        Float.fromBits((first shr 32).toInt()),
        Float.fromBits((first and 0xFFFFFFFFL).toInt()),
        Float.fromBits((second shr 32).toInt()),
        Float.fromBits((second and 0xFFFFFFFFL).toInt()),
        androidPaint
      )
    }
  }

  private fun drawPackedPoints(list: List<Offset>, paint: PaintHandle) {
    for (i in list.indices) {
      // x is stored in the high 32 bits, y in the low 32 bits.
      val point = list[i].packedValue
      canvas.drawPoint(
        Float.fromBits((point shr 32).toInt()),
        Float.fromBits((point and 0xFFFFFFFFL).toInt()),
        paint.paint
      )
    }
  }

  private fun drawLines(points: FloatArray, paint: PaintHandle, step: Int) {
    // Needs at least two points (4 floats) made of whole x,y pairs; otherwise it returns without
    // drawing.
    if (points.size < 4 || points.size % 2 != 0) return
    val androidPaint = paint.paint
    // The bound size - 3 keeps i + 3 inside the array, and step * 2 turns a point step into a
    // float step.
    for (i in 0 until points.size - 3 step step * 2) {
      val firstX = points[i]
      val firstY = points[i + 1]
      val secondX = points[i + 2]
      val secondY = points[i + 3]
      canvas.drawLine(firstX, firstY, secondX, secondY, androidPaint)
    }
  }

  private fun drawPoints(points: FloatArray, paint: PaintHandle, step: Int) {
    // An odd length leaves a dangling x, so nothing is drawn.
    if (points.size % 2 != 0) return
    val androidPaint = paint.paint
    // Step 2 visits each x,y pair once, and the bound size - 1 keeps i + 1 valid.
    for (i in 0 until points.size - 1 step step) {
      canvas.drawPoint(points[i], points[i + 1], androidPaint)
    }
  }

  override fun saveLayer(bounds: LayoutInfo, paint: PaintHandle) {
    // ALL_SAVE_FLAG saves the full canvas state; the offscreen layer bounded by the box is
    // composited with paint when the matching restore runs.
    val saveFlags = Canvas.ALL_SAVE_FLAG
    canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint, saveFlags)
  }
}
