/*
 * Builds a 24 by 24 dp left-chevron vector icon on first access and caches it in a top-level
 * field, so later reads return the same ImageVector.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first read of chevronLeft. Setting it back to null makes the next read
 * build the icon again.
 */
@JvmField
var cachedChevronLeft: ImageVector? = null

val IconGroup.chevronLeft: ImageVector
  get() {
    val cached = cachedChevronLeft
    if (cached != null) return cached

    val defaultWidth = Dp(24.0f)
    val defaultHeight = Dp(24.0f)
    val name = StringDecoder.decodeWithMask("", (MaskKeys.key() xor 0x1d08).toShort())
    // autoMirror is true, so the chevron is flipped in right-to-left layouts. The viewport matches
    // the 24 dp size, so path units map one to one onto dp.
    val builder = ImageVector.Builder(
      name = name,
      defaultWidth = defaultWidth,
      defaultHeight = defaultHeight,
      viewportWidth = 24f,
      viewportHeight = 24f,
      autoMirror = true
    )
    val fillType = defaultFillType
    val fillColor = SolidColor(Color.Black)
    val lineCap = StrokeCap.Butt
    val lineJoin = StrokeJoin.Miter
    val pathBuilder = b.v(15.41f, 16.59f, 10.83f, 12.0f)
    // The relative segments are measured from the current point; from (10.83, 12) this one ends at
    // (15.41, 7.41).
    pathBuilder.lineToRelative(4.58f, -4.59f)
    pathBuilder.lineTo(14.0f, 6.0f)
    pathBuilder.lineToRelative(-6.0f, 6.0f)
    val vector = builder.addPath(
      pathData = b.p(pathBuilder, 6.0f, 6.0f, 1.41f, -1.41f),
      pathFillType = fillType,
      name = "",
      fill = fillColor,
      fillAlpha = 1.0f,
      stroke = null,
      strokeAlpha = 1.0f,
      strokeLineWidth = 1.0f,
      strokeLineCap = lineCap,
      strokeLineJoin = lineJoin,
      strokeLineMiter = 1.0f
    ).build()

    // The cached vector is stored before returning, so each later read skips the builder.
    cachedChevronLeft = vector
    return vector
  }
