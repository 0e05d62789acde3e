/*
 * Builds a 24 by 24 vector icon from a fixed sequence of path commands, filled black, on the first
 * call. It stores the result in a file-level field so that later calls return the same instance.
 * The connection parameter is not read.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Holds the built icon and stays null until the first call finishes building it.
 */
@JvmField
internal var _vectorIconImpl: RippleSpec? = null

internal fun vectorIcon(connection: DefaultHolder5): RippleSpec {
    // Built once, then served from the cache.
    _vectorIconImpl?.let { return it }
    // A 24 by 24 unit viewport is drawn at 24dp, so one path unit equals one dp.
    val builder = ImageVectorBuilder("", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
    val fillType = defaultFillType()
    val fill = InlineColor(Color.Black)
    val cap = LineCap.Default
    val join = LineJoin.Default
    // Plain commands take absolute coordinates and the Relative ones take offsets. Each close()
    // ends a subpath, and the next moveTo starts a new one.
    val path = VectorPathBuilder()
    path.moveTo(18.0f, 8.0f)
    path.horizontalLineToRelative(-1.0f)
    path.lineTo(17.0f, 6.0f)
    path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
    path.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
    path.verticalLineToRelative(2.0f)
    path.lineTo(6.0f, 8.0f)
    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.verticalLineToRelative(10.0f)
    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(12.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.lineTo(20.0f, 10.0f)
    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.close()
    path.moveTo(9.0f, 6.0f)
    path.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
    path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
    path.verticalLineToRelative(2.0f)
    path.lineTo(9.0f, 8.0f)
    path.lineTo(9.0f, 6.0f)
    path.close()
    path.moveTo(18.0f, 20.0f)
    path.lineTo(6.0f, 20.0f)
    path.lineTo(6.0f, 10.0f)
    path.horizontalLineToRelative(12.0f)
    path.verticalLineToRelative(10.0f)
    path.close()
    // This last subpath has no close() call.
    path.moveTo(12.0f, 17.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
    path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
    // The path is added with the black fill and the default line cap and join, then build()
    // creates the icon that is returned.
    return builder.addPath(
        b.B(path, 0.9f, 2.0f, 2.0f, 2.0f),
        fillType,
        "",
        fill,
        1.0f,
        null,
        1.0f,
        1.0f,
        cap,
        join,
        1.0f
    ).build().also {
        // Caching here lets the early return above answer every later call.
        _vectorIconImpl = it
    }
}
