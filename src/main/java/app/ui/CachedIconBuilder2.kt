/*
 * Builds a 24 by 24 dp vector image once and hands back the same ImageVector on later calls. Its
 * name comes from IconNames.decode with two keys drawn from IconNameKey, and its geometry from one
 * black-filled path.
 */
@file:JvmName("CachedIconBuilder2")

package app.ui

/**
 * File-level cache shared by every IconSet receiver, so all receivers get the first instance
 * built.
 */
private var cached: ImageVector? = null

fun IconSet.icon(): ImageVector {
    // Returns early once built, so IconNameKey.next() is called only on the first build.
    cached?.let { return it }
    val icon = ImageVector.Builder(
        name = IconNames.decode(
            "",
            (IconNameKey.next() xor 0x21e7).toShort(),
            (IconNameKey.next() xor 0x2224).toShort(),
        ),
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).addPath(
        pathData = PathBuilder().apply {
            // First closed subpath, starting at (3, 17.25) in the 24-unit viewport.
            moveTo(3.0f, 17.25f)
            verticalLineTo(21.0f)
            horizontalLineToRelative(3.75f)
            lineTo(17.81f, 9.94f)
            lineToRelative(-3.75f, -3.75f)
            lineTo(3.0f, 17.25f)
            close()
            // Second closed subpath, the small inner shape near the bottom-left corner.
            moveTo(5.92f, 19.0f)
            horizontalLineTo(5.0f)
            verticalLineToRelative(-0.92f)
            lineToRelative(9.06f, -9.06f)
            lineToRelative(0.92f, 0.92f)
            lineTo(5.92f, 19.0f)
            close()
            // Third closed subpath, near the top-right corner, with rounded corners from the curve
            // commands.
            moveTo(20.71f, 5.63f)
            lineToRelative(-2.34f, -2.34f)
            curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
            reflectiveCurveToRelative(-0.51f, 0.1f, -0.7f, 0.29f)
            lineToRelative(-1.83f, 1.83f)
            lineToRelative(3.75f, 3.75f)
            lineToRelative(1.83f, -1.83f)
            curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            close()
        }.nodes,
        pathFillType = DefaultFillType,
        name = "",
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f,
    ).build()
    // Stores the result before returning, so the next call skips building.
    cached = icon
    return icon
}
