/*
 * Builds a 24 by 24 vector image from two filled paths, both in the palette's success color, and
 * keeps it in a singleton field. The first call builds a name from a code-point loop, adds a
 * background path and then a foreground path to one VectorImageBuilder, and stores the result.
 * Later calls return that same image without rebuilding it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIcons {
  private var cached: VectorImage? = null

  fun icon(node: ModifierNodeBase): VectorImage {
    // cached is only ever set, never cleared, so every call after the first returns the first
    // result, whatever node is passed.
    if (cached != null) return cached!!

    val defaultWidth = 24f.dp
    val defaultHeight = 24f.dp
    // Decodes the obfuscated icon name.
    val seed = (IconNameSeed.value() xor 0x263c).toShort()
    val codePoints = IntArray("".length)
    val scanner = CodePointScanner("")
    var i = 0
    while (scanner.hasMore()) {
      val codePoint = scanner.nextCodePoint()
      val codec = GlyphCodec.of(codePoint)
      codePoints[i] = codec.fromInt(codec.toInt(codePoint) - (seed + i))
      i++
    }
    val name = String(codePoints, 0, i)
    val builder = VectorImageBuilder(name, defaultWidth, defaultHeight, 24f, 24f, mirrored = false)

    val fillType = PathDefaults.fillType()
    val palette = ColorPalette.Unspecified
    val color = palette.success
    val fill = SolidFill(color)
    val capStyle = StrokeCapStyle.Default
    val cap = capStyle.value
    val joinStyle = StrokeJoinStyle.Default
    val join = joinStyle.value
    val backgroundPath = b.d(18.5f, 10.2f)
    backgroundPath.curveTo(0f, 2.57f, -2.1f, 5.79f, -6.16f, 9.51f)
    backgroundPath.lineTo(12f, 20.01f)
    backgroundPath.moveToRelative(-0.34f, -0.31f)
    backgroundPath.arcTo(7.6f, 15.99f, 5.5f, 12.77f, 5.5f, 10.2f)
    backgroundPath.curveTo(0f, -3.84f, 2.82f, -6.7f, 6.5f, -6.7f)
    backgroundPath.horizontalLineTo(18.5f, 6.35f, 18.5f, 10.2f)
    backgroundPath.close()
    // This call differs from the foreground call only in passing 0.3f where the foreground passes
    // 1f.
    builder.addPath(backgroundPath.build(), fillType, "", fill, 0.3f, null, 1f, 1f, cap, join, 1f)

    val foregroundFillType = PathDefaults.fillType()
    val foregroundColor = palette.success
    val foregroundFill = SolidFill(foregroundColor)
    val foregroundCap = capStyle.value
    val foregroundJoin = joinStyle.value
    val foregroundPath = b.d(12f, 2f)
    foregroundPath.curveTo(4.2f, 0f, 8f, 3.22f, 8f, 8.2f)
    foregroundPath.curveTo(0f, 3.32f, -2.67f, 7.25f, -8f, 11.8f)
    foregroundPath.curveTo(-5.33f, -4.55f, -8f, -8.48f, -8f, -11.8f)
    foregroundPath.arcTo(4f, 5.22f, 7.8f, 2f, 12f, 2f)
    foregroundPath.close()
    // The moveTo calls to 18,10.2 and to 12,12 begin further subpaths of the same foreground path,
    // so all three shapes share one fill and one addPath call.
    foregroundPath.moveTo(18f, 10.2f)
    foregroundPath.arcTo(18f, 6.57f, 15.35f, 4f, 12f, 4f)
    foregroundPath.quadTo(-6f, 2.57f, -6f, 6.2f)
    foregroundPath.curveTo(0f, 2.34f, 1.95f, 5.44f, 6f, 9.14f)
    foregroundPath.arcTo(16.05f, 15.64f, 18f, 12.54f, 18f, 10.2f)
    foregroundPath.close()
    foregroundPath.moveTo(12f, 12f)
    foregroundPath.curveTo(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
    foregroundPath.quadTo(0.9f, -2f, 2f, -2f)
    foregroundPath.quadTo(2f, 0.9f, 2f, 2f)
    foregroundPath.horizontalLineTo(13.1f, 12f, 12f, 12f)
    foregroundPath.close()
    // addPath returns the builder, so build() is chained here to produce the single image that
    // holds both paths.
    val image = builder.addPath(
      foregroundPath.build(), foregroundFillType, "", foregroundFill, 1f, null, 1f, 1f,
      foregroundCap, foregroundJoin, 1f
    ).build()
    // Storing the image before returning makes the next call take the early exit above.
    cached = image
    return image
  }
}
