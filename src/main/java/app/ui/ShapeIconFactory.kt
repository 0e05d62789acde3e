/*
 * Builds a 24×24 vector icon from two filled paths on first use and caches it in a file-level
 * variable, so every IconCategory receiver gets the same instance. The first path is drawn at 0.3
 * alpha. The second, at full alpha, is built step by step on an IconPathBuilder because b.t and
 * b.B take that builder and add to it.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

fun IconCategory.shape(): RippleSpec {
    var cached = cachedIcon
    if (cached != null) return cached

    val vector = VectorIconBuilder(
        name = TextDecoder.decode("", (TextKeys.key() xor 0x3505).toShort()),
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    ).apply {
        // The translucent layer starts at absolute 12,4 and encloses the inner area. It adds two
        // rectangular subpaths spanning x 11–13: one covering y 11–17 and one covering y 7–9.
        path(
            pathData = b.d(12.0f, 4.0f).curveTo(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f).quadTo(3.59f, 8.0f, 8.0f, 8.0f).quadTo(8.0f, -3.59f, 8.0f, -8.0f).quadTo(-3.59f, -8.0f, -8.0f, -8.0f).close().moveTo(13.0f, 17.0f).horizontalLineToRelative(-2.0f).verticalLineToRelative(-6.0f).horizontalLineToRelative(2.0f).verticalLineToRelative(6.0f).close().moveTo(13.0f, 9.0f).horizontalLineToRelative(-2.0f).lineTo(11.0f, 7.0f).horizontalLineToRelative(2.0f).verticalLineToRelative(2.0f).close().nodes,
            pathFillType = StatusCode2.Neutral,
            name = "",
            fill = SolidColor(Color2.Primary),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1.0f,
            strokeLineCap = LineCapStyle.Companion.iconCap,
            strokeLineJoin = LineJoinStyle.Companion.iconJoin,
            strokeLineMiter = 1.0f
        )
        // A separate builder is needed here because helper calls are mixed in between the chained
        // commands.
        val outlinePath = IconPathBuilder()
        // Traces the rectangle 11,7 → 13,7 → 13,9 → 11,9 and closes it.
        outlinePath.moveTo(11.0f, 7.0f).horizontalLineToRelative(2.0f).verticalLineToRelative(2.0f).horizontalLineToRelative(-2.0f).close()
        b.t(outlinePath, 11.0f, 11.0f, 2.0f, 6.0f)
        // After b.t, this finishes and closes that segment. It then starts an outer contour at
        // 12,2 and an inner one at 12,20, which are left open for b.B to complete.
        outlinePath.horizontalLineToRelative(-2.0f).close().moveTo(12.0f, 2.0f).curveToRelative(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f).quadTo(4.48f, 10.0f, 10.0f, 10.0f).quadTo(10.0f, -4.48f, 10.0f, -10.0f).reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f).close().moveTo(12.0f, 20.0f).curveTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f).quadTo(3.59f, -8.0f, 8.0f, -8.0f).quadTo(8.0f, 3.59f, 8.0f, 8.0f)
        // b.B receives the builder and the last four coordinates, and its result is used as this
        // layer's path data. The layer is drawn opaque over the 0.3-alpha one.
        path(
            pathData = b.B(outlinePath, -3.59f, 8.0f, -8.0f, 8.0f),
            pathFillType = StatusCode2.Neutral,
            name = "",
            fill = SolidColor(Color2.Primary),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = LineCapStyle.Companion.iconCap,
            strokeLineJoin = LineJoinStyle.Companion.iconJoin,
            strokeLineMiter = 1.0f
        )
    }.build()

    cached = vector
    cachedIcon = vector
    // Returns the newly built icon; later calls exit at the early null check.
    return cached
}

/**
 * This stays null until the first call and is private to this file, separate from the
 * PathIconFactory field of the same name.
 */
private var cachedIcon: RippleSpec? = null
