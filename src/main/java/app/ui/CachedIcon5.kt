/*
 * Builds a 24 by 24 vector image from three closed outline figures the first time it is asked for,
 * and returns that same stored image on every later call. The `cached` field is the only state,
 * and it is set once.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object CachedIcon5 {
  lateinit var cached: RippleSpec

  @JvmStatic
  fun getIcon(scope: LayoutConstants3): RippleSpec {
    // Once `cached` is set, the call returns before any building, so the image is built at most
    // once per sequential use.
    if (::cached.isInitialized) return cached
    
    // Width, height and viewport are all 24, so path coordinates map directly onto dp units.
    val result = ImageVectorBuilder(
      name = StringDecoder.decode("LhmeZZX!;_V^", (DecodeSeed.value() xor 0x5e90).toShort()),
      defaultWidth = DpUnits.fromValue(24.0f),
      defaultHeight = DpUnits.fromValue(24.0f),
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).addPath(
      // path data, fill type, name, fill, fill alpha, stroke, stroke alpha,
      // stroke width, line cap, line join, miter limit
      b.d(12.0f, 2.0f).apply {
        // The first figure starts at (12, 2) and traces a closed rounded outline.
        curveTo(x1 = 6.48f, y1 = 2.0f, x2 = 2.0f, y2 = 6.48f, x3 = 2.0f, y3 = 12.0f)
        reflectiveQuadToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        reflectiveQuadToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        arcTo(17.52f, 2.0f, 12.0f, 2.0f)
        close()
        // A second closed figure: a small shape with rounded ends, drawn with relative curves and
        // 4-unit horizontal lines.
        moveToRelative(12.0f, 17.0f)
        relativeCurveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
        horizontalLineToRelative(-4.0f)
        relativeCurveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
        reflectiveQuadToRelative(1.0f, 0.45f, 1.0f, 1.0f)
        horizontalLineToRelative(4.0f)
        relativeCurveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
        close()
        // The third closed figure is made of short vertical and horizontal segments.
        moveToRelative(13.0f, 9.0f)
        verticalLineToRelative(-2.0f)
        lineTo(x = 11.0f, y = 7.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(2.0f)
        close()
      }.toPathData(),
      StatusCode2.getDefaultCode(),
      "",
      InlineColor(PackedColor.defaultColor()),
      1.0f,
      null,
      1.0f,
      1.0f,
      LineCaps.defaultCap(),
      LineJoins.defaultJoin(),
      1.0f
    ).buildImage()

    // Storing the image before returning is what lets later calls skip the build.
    cached = result
    return result
  }
}
