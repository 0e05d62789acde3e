/*
 * Builds a 24 by 24 plus-shaped vector icon on first access and caches it in a top-level field, so
 * later reads return the same instance. The icon holds a single path filled solid black at full
 * alpha, with no stroke brush.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Shared by every receiver; stays null until the first read of plusIcon.
 */
@JvmField
public var cachedPlusIcon: RippleSpec? = null

val LayoutConstants3.plusIcon: RippleSpec
  get() {
    val cached = cachedPlusIcon
    if (cached != null) return cached
    // A 24 dp size with a 24-unit viewport maps one path unit to one dp, and autoMirror = false
    // keeps the icon unflipped in right-to-left layouts.
    val builder = RippleSpec.Builder(
      name = CipherText.decode(
        "",
        (SeedSource.value() xor 0xffff8d11.toInt()).toShort(),
        (SeedSource.value() xor 0xffffa262.toInt()).toShort(),
      ),
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
      autoMirror = false,
    )
    val fillRule = PathDefaults.defaultFillType()
    val fillColor = SolidFill(ColorValue.Black)
    val strokeLineCap = LineCap.Butt
    val strokeLineJoin = LineJoin.Bevel
    val path = PathBuilder2().apply {
      // Traces the cross outline: arms 2 units thick, spanning 5 to 19 on each axis, with ends
      // rounded at radius 1.
      moveTo(18f, 13f)
      horizontalLineToRelative(-5f)
      verticalLineToRelative(5f)
      curveToRelative(0f, 0.55f, -0.45f, 1f, -1f, 1f)
      reflectiveQuadToRelative(-1f, -0.45f, -1f, -1f)
      verticalLineToRelative(-5f)
      horizontalLineTo(6f)
      curveToRelative(-0.55f, 0f, -1f, -0.45f, -1f, -1f)
      reflectiveQuadToRelative(0.45f, -1f, 1f, -1f)
      horizontalLineToRelative(5f)
      verticalLineTo(6f)
      curveToRelative(0f, -0.55f, 0.45f, -1f, 1f, -1f)
      reflectiveQuadToRelative(1f, 0.45f, 1f, 1f)
      verticalLineToRelative(5f)
      horizontalLineToRelative(5f)
      curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f)
    }
    val pathData = b.B(path, -0.45f, 1f, -1f, 1f)
    // The stroke settings are passed, but stroke = null, so only the fill draws.
    val icon = builder.addPath(
      pathData = pathData,
      pathFillType = fillRule,
      pathId = "",
      fill = fillColor,
      fillAlpha = 1f,
      stroke = null,
      strokeAlpha = 1f,
      strokeLineWidth = 1f,
      strokeLineCap = strokeLineCap,
      strokeJoin = strokeLineJoin,
      strokeMiterLimit = 1f,
    ).build()
    // Stored so that later reads skip the build.
    cachedPlusIcon = icon
    return icon
  }
