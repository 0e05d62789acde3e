/*
 * Builds a 24 by 24 vector icon, two crossed strokes with rounded ends meeting at (12,12), on
 * first access and caches it in a file-level field so later reads return the same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the icon getter first runs.
 */
private var cachedIcon: RippleSpec? = null

public val LayoutConstants3.icon: RippleSpec
  get() {
    val cached = cachedIcon
    if (cached != null) return cached

    // Viewport and default size are both 24, so one path unit equals one dp.
    val built = ImageVectorBuilder(
      name = StringCrypt.decode("", (RandomSource2.next() xor 0x63e8).toShort()),
      defaultWidth = FloatDp.constructorValue(24.0f),
      defaultHeight = FloatDp.constructorValue(24.0f),
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).addPath(
      b.d(18.3f, 5.71f).apply {
        curveTo(x1 = -0.39f, y1 = -0.39f, x2 = -1.02f, y2 = -0.39f, x3 = -1.41f, y3 = 0.0f)
        // Inner corner at (12,10.59), just above the centre where the strokes cross.
        lineTo(x = 12.0f, y = 10.59f)
        lineTo(x = 7.11f, y = 5.7f)
        curveTo(x1 = -0.39f, y1 = -0.39f, x2 = -1.02f, y2 = -0.39f, x3 = -1.41f, y3 = 0.0f)
        curveTo(x1 = -0.39f, y1 = 0.39f, x2 = -0.39f, y2 = 1.02f, x3 = 0.0f, y3 = 1.41f)
        lineTo(x = 10.59f, y = 12.0f)
        lineTo(x = 5.7f, y = 16.89f)
        curveTo(x1 = -0.39f, y1 = 0.39f, x2 = -0.39f, y2 = 1.02f, x3 = 0.0f, y3 = 1.41f)
        curveTo(x1 = 0.39f, y1 = 0.39f, x2 = 1.02f, y2 = 0.39f, x3 = 1.41f, y3 = 0.0f)
        lineTo(x = 12.0f, y = 13.41f)
        // Relative move by 4.89 on each axis, e.g. from (12,13.41) to (16.89,18.3).
        lineToRelative(dx = 4.89f, dy = 4.89f)
        curveTo(x1 = 0.39f, y1 = 0.39f, x2 = 1.02f, y2 = 0.39f, x3 = 1.41f, y3 = 0.0f)
        curveTo(x1 = 0.39f, y1 = -0.39f, x2 = 0.39f, y2 = -1.02f, x3 = 0.0f, y3 = -1.41f)
        lineTo(x = 13.41f, y = 12.0f)
        lineToRelative(dx = 4.89f, dy = -4.89f)
        curveTo(x1 = 0.38f, y1 = -0.38f, x2 = 0.38f, y2 = -1.02f, x3 = 0.0f, y3 = -1.4f)
        // Closes the outline back to the starting point (18.3,5.71).
        close()
      }.build(),
      TextUtilsKt2.tint(),
      "",
      InlineColor(Color2.Black),
      1.0f,
      null,
      1.0f,
      1.0f,
      StatusCode2.srcIn(),
      ContentKind.defaultFilterQuality(),
      1.0f,
    ).build()
    cachedIcon = built
    return built
  }
