/*
 * Builds a 24 by 24 vector icon on the first call and keeps it in a file-level cache, so later
 * calls return that same instance without rebuilding. The icon name is rebuilt at run time by
 * combining each stored code point with a key table entry and a position-based step. Three filled
 * paths are stacked in order. The first is a light layer drawn at 30% opacity. The second is an
 * outer outline at full opacity, whose inner subpath cuts a hollow. The third is a full-opacity
 * circle of radius 2.5 centred at (12, 9), drawn last so it sits on top.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until icon first completes; the also block at the end sets it.
 */
private var cachedIcon: ImageVector? = null

fun icon(
    nullEntryTag: DefaultSentinel
): ImageVector {
    val existing = cachedIcon
    if (existing != null) return existing

    // Icon name is stored encoded and rebuilt from the key table at runtime
    val mask = (IconMask.value() xor 0xffffffa8.toInt()).toShort()
    val step = (IconMask.value() xor 0xffffc550.toInt()).toShort()
    val nameCodes = IntArray("".length)
    val nameCursor = CodePointCursor("")
    var nameLength = 0
    while (nameCursor.hasNext()) {
        val point = nameCursor.next()
        val codec = CharCodec.of(point)
        val decoded = codec.decode(point)
        // The key index wraps with a modulo, so with four keys position 5 reuses key 1.
        nameCodes[nameLength] = codec.encode(
            (KeyTable.keys[nameLength % KeyTable.keys.size] xor (mask + mask + nameLength * step)) + decoded
        )
        nameLength++
    }

    val builder = ImageVectorBuilder(
        name = String(nameCodes, 0, nameLength),
        defaultWidth = Dp(24f),
        defaultHeight = Dp(24f),
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    )

    val firstPath = b.d(12.0f, 4.0f)
    // The first curve runs from (12, 4) to (7, 9), and the relative curves after it are measured
    // from each previous end point.
    firstPath.curveTo(9.24f, 4.0f, 7.0f, 6.24f, 7.0f, 9.0f)
    firstPath.relativeCurveTo(0.0f, 2.85f, 2.92f, 7.21f, 5.0f, 9.88f)
    firstPath.relativeCurveTo(2.11f, -2.69f, 5.0f, -7.0f, 5.0f, -9.88f)
    firstPath.relativeCurveTo(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
    firstPath.close()
    firstPath.moveTo(12.0f, 11.5f)
    firstPath.relativeCurveTo(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
    firstPath.relativeReflectiveCurveTo(1.12f, -2.5f, 2.5f, -2.5f)
    firstPath.relativeReflectiveCurveTo(2.5f, 1.12f, 2.5f, 2.5f)
    // At a fill alpha of 0.3, this layer shows through as a lighter shade under the later, fully
    // opaque paths.
    builder.addPath(
        pathData = b.B(firstPath, -1.12f, 2.5f, -2.5f, 2.5f),
        pathFillType = defaultFillType(),
        name = "",
        fill = SolidColor(Color7.black),
        fillAlpha = 0.3f,
        stroke = null,
        strokeAlpha = 0.3f,
        strokeLineWidth = 1.0f,
        strokeLineCap = LineCap.standard,
        strokeLineJoin = LineJoin.standard,
        strokeLineMiter = 1.0f
    )

    // The outer outline starts at (12, 2) and reaches the widest point at x = 5 and x = 19 at y =
    // 9.
    val secondPath = b.d(12.0f, 2.0f)
    secondPath.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
    secondPath.relativeCurveTo(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
    secondPath.relativeReflectiveCurveTo(7.0f, -7.75f, 7.0f, -13.0f)
    secondPath.relativeCurveTo(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
    secondPath.close()
    // The second subpath traces an inner contour inside the outline.
    secondPath.moveTo(7.0f, 9.0f)
    secondPath.relativeCurveTo(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f)
    secondPath.relativeReflectiveCurveTo(5.0f, 2.24f, 5.0f, 5.0f)
    secondPath.relativeCurveTo(0.0f, 2.88f, -2.88f, 7.19f, -5.0f, 9.88f)
    secondPath.curveTo(9.92f, 16.21f, 7.0f, 11.85f, 7.0f, 9.0f)
    secondPath.close()
    builder.addPath(
        pathData = secondPath.nodes(),
        pathFillType = defaultFillType(),
        name = "",
        fill = SolidColor(Color7.black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = LineCap.standard,
        strokeLineJoin = LineJoin.standard,
        strokeLineMiter = 1.0f
    )

    // Building happens once, and also stores the result before returning it, so the next call
    // takes the early return.
    return builder.addPath(
        pathData = PathBuilder3().apply {
            moveTo(12.0f, 9.0f)

            // Moves left by the radius, to (9.5, 9), so the arcs can start on the circle's edge.
            relativeMoveTo(-2.5f, 0.0f)

            // Two half-circle arcs of radius 2.5, first to (14.5, 9) and then back, close a full
            // circle around (12, 9).
            arcTo(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f)

            arcTo(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f)

        }.nodes(),
        pathFillType = defaultFillType(),
        name = "",
        fill = SolidColor(Color7.black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = LineCap.standard,
        strokeLineJoin = LineJoin.standard,
        strokeLineMiter = 1.0f
    ).build().also { cachedIcon = it }
}
