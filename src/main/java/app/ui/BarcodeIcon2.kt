/*
 * Builds a 24 by 24 vector icon from one filled path and stores it in the top-level cached field,
 * so each later call returns that same instance. Path commands are added in order to a single
 * path, whose nodes go to addPath along with the fill and stroke settings. The built result is a
 * RippleSpec.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

// Built once, then reused.
@JvmField
var cached: RippleSpec? = null

fun IconSet.buildIcon(): RippleSpec {
    // Any non-null value short-circuits the build, including one assigned from outside, since
    // cached is a public var.
    cached?.let { return it }
    val builder = ImageVectorBuilder(
        autoMirror = false,
        defaultWidth = FloatDp(24.0f),
        defaultHeight = FloatDp(24.0f),
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        name = ""
    )
    // The fill type comes from the receiving IconSet's weight, so the receiver of the first call
    // to build fixes it for every later call.
    val fillType = weight
    val fill = SolidBrush(Color2.Black)
    val cap = StatusCode2.SUCCESS
    val join = ContentKind.End
    val path = b.d(18.3f, 5.71f)
    path.curveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    path.lineTo(12.0f, 10.59f)
    path.lineTo(7.11f, 5.7f)
    path.curveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    path.curveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
    path.lineTo(10.59f, 12.0f)
    path.lineTo(5.7f, 16.89f)
    path.curveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
    path.curveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
    path.lineTo(12.0f, 13.41f)
    path.relativeMoveTo(4.89f, 4.89f)
    path.curveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
    path.curveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    path.lineTo(13.41f, 12.0f)
    path.relativeMoveTo(4.89f, -4.89f)
    path.curveTo(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f)
    // Closing returns the outline to its starting point at (18.3, 5.71).
    path.close()
    val icon = builder.addPath(
        pathData = path.nodes,
        pathFillType = fillType,
        name = "",
        fill = fill,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = cap,
        strokeLineJoin = join,
        strokeLineMiter = 1.0f
    ).build()
    // Storing before returning lets the next call take the early return instead of rebuilding.
    cached = icon
    return icon
}
