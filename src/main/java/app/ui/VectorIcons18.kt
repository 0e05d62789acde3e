/*
 * Builds a 24 by 24 filled vector icon on its first call and keeps it in a top-level variable, so
 * later calls return that same object. One path is traced with VectorPathBuilder, passed through
 * b.B, and added to an ImageVectorBuilder as a black fill with no stroke.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first build completes; afterwards holds the built icon.
 */
var __obfuscatedCache: RippleSpec? = null

internal fun buildIcon(token: IconRequest): RippleSpec {
    // A cached icon skips all building below.
    __obfuscatedCache?.let { return it }
    val builderNode = ImageVectorBuilder(
        name = "",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true
    )
    val fillType = defaultFillType
    val fill = InlineColor(Color2.Black)
    val strokeCap = StrokeCapKind.Butt
    val strokeJoin = StrokeJoinKind.Bevel
    val pathBuilder = VectorPathBuilder()
    pathBuilder.moveTo(19.0f, 11.0f)
    pathBuilder.horizontalLineTo(7.83f)
    // Relative to the current point, so from (7.83, 11) this lands at (12.71, 6.12).
    pathBuilder.lineToRelative(4.88f, -4.88f)
    pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
    pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
    pathBuilder.lineToRelative(-6.59f, 6.59f)
    pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
    pathBuilder.lineToRelative(6.59f, 6.59f)
    pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
    pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
    pathBuilder.lineTo(7.83f, 13.0f)
    pathBuilder.horizontalLineTo(19.0f)
    // Starting from (19, 13), this curve ends at (20, 12).
    pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    val groupNode = builderNode.addPath(
        pathData = b.B(pathBuilder, -0.45f, -1.0f, -1.0f, -1.0f),
        pathFillType = fillType,
        name = "",
        fill = fill,
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = strokeCap,
        strokeLineJoin = strokeJoin,
        strokeLineMiter = 1.0f
    ).build()
    __obfuscatedCache = groupNode
    return groupNode
}
