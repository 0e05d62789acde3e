/*
 * Builds a 24 by 24 vector image from two filled subpaths on the first call and stores it in
 * cachedRipple, so later calls return that stored instance without rebuilding. ImageVectorBuilder
 * receives the size and viewport, the path commands accumulate in pathBuilder, and addPath
 * followed by build produces the value that gets cached.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedRipple: RippleSpec? = null

/**
 * Returns cachedRipple when it is set, otherwise builds, stores and returns a new value, so every
 * call after a successful first one returns the same instance until the field is reset.
 */
internal fun cachedIcon(request: IconRequest): RippleSpec {
    if (cachedRipple != null) {
        return cachedRipple!!
    }

    // Default size and viewport are both 24, so path coordinates map one to one onto the default
    // size.
    val width = CachedIconFile.IntDp(24.0F)
    val height = CachedIconFile.IntDp(24.0F)
    val name = ""
    val defaultWidth = width
    val defaultHeight = height
    val viewportWidth = 24.0F
    val viewportHeight = 24.0F
    val builder = ImageVectorBuilder(
        name = name,
        defaultWidth = defaultWidth,
        defaultHeight = defaultHeight,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        autoMirror = true,
    )

    // These values go unchanged to addPath below; a fill alpha of 1.0 gives a fully opaque fill.
    val pathFillType = PathFillType2.defaultType()
    val fill = SolidFill(PackedColor.defaultColor())
    val fillAlpha = 1.0F
    val strokeAlpha = 1.0F
    val strokeLineWidth = 1.0F
    val strokeLineCap = CapStyle.defaultCap()
    val strokeLineJoin = JoinStyle.defaultJoin()

    // Commands are appended in call order, and each relative command is measured from the end
    // point of the command before it.
    val pathBuilder = b.d(10.79F, 16.29F)
    pathBuilder.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
    pathBuilder.lineToRelative(3.59F, -3.59F)
    pathBuilder.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F)
    pathBuilder.lineTo(12.2F, 7.7F)
    pathBuilder.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F)
    pathBuilder.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F)
    pathBuilder.lineTo(12.67F, 11.0F)
    // From 12.67,11 this goes to 4,11; the next curve ends at 3,12, the reflected quad at 4,13,
    // and the relative line of 8.67 brings x back to 12.67 at y 13.
    pathBuilder.horizontalLineTo(4.0F)
    pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
    pathBuilder.reflectiveQuadToRelative(0.45F, 1.0F, 1.0F, 1.0F)
    pathBuilder.horizontalLineToRelative(8.67F)
    pathBuilder.lineToRelative(-1.88F, 1.88F)
    pathBuilder.curveToRelative(-0.39F, 0.39F, -0.38F, 1.03F, 0.0F, 1.41F)
    pathBuilder.close()
    // close ends the first subpath, and this starts a second, independent subpath in the same node
    // list.
    pathBuilder.moveTo(19.0F, 3.0F)
    pathBuilder.horizontalLineTo(5.0F)
    pathBuilder.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
    pathBuilder.verticalLineToRelative(3.0F)
    pathBuilder.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
    pathBuilder.reflectiveQuadToRelative(1.0F, -0.45F, 1.0F, -1.0F)
    pathBuilder.verticalLineTo(6.0F)
    pathBuilder.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F)
    pathBuilder.horizontalLineToRelative(12.0F)
    pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F)
    pathBuilder.verticalLineToRelative(12.0F)
    pathBuilder.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F)
    pathBuilder.horizontalLineTo(6.0F)
    pathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F)
    pathBuilder.verticalLineToRelative(-2.0F)
    pathBuilder.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
    pathBuilder.reflectiveQuadToRelative(-1.0F, 0.45F, -1.0F, 1.0F)
    pathBuilder.verticalLineToRelative(3.0F)
    pathBuilder.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
    pathBuilder.horizontalLineToRelative(14.0F)
    pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
    pathBuilder.verticalLineTo(5.0F)
    pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
    pathBuilder.close()

    // The field is assigned only after build returns, so an exception while building leaves it
    // null and the next call tries again.
    cachedRipple = builder.addPath(
        pathData = pathBuilder.nodes,
        pathFillType = pathFillType,
        name = "",
        fill = fill,
        fillAlpha = fillAlpha,
        stroke = null,
        strokeAlpha = strokeAlpha,
        strokeLineWidth = strokeLineWidth,
        strokeLineCap = strokeLineCap,
        strokeLineJoin = strokeLineJoin,
        strokeLineMiter = 1.0F,
    ).build()
    return cachedRipple!!
}
