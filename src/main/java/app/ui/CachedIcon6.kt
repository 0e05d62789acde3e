/*
 * Builds a 24 by 24 vector icon from a circle path and a plus-shaped path on first access, then
 * keeps it in a file-level variable so later reads return the same instance.
 */
package app.ui

/**
 * Null until the getter first runs, and afterwards the cached icon.
 */
private var cached: ImageVector? = null

val IconGroup.plusCircle: ImageVector
    get() {
        var value = cached
        if (value != null) return value

        // A 24dp size with a 24-unit viewport means one path unit is one dp.
        value = ImageVectorBuilder(
            StringCipher.decode("", (KeySeed.value() xor 0xffff8a32.toInt()).toShort()),
            Dp(24.0f),
            Dp(24.0f),
            24.0f,
            24.0f,
            autoMirror = false
        ).path(
            name = "",
            fill = SolidColor(Color2.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = PathFillType.NonZero
        ) {
            // Circle of radius 10 centered on (12,12): the cubic runs from (12,2) to (2,12), then
            // the reflective segments end at (12,22), at (22,12) and back at (12,2).
            moveTo(12.0f, 2.0f)
            curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            close()

            // Plus with 2-unit-wide arms: for example, it starts at (17,13), steps to (13,13),
            // then (13,17), then (11,17), so the vertical bar spans x 11 to 13 and y 7 to 17, and
            // the horizontal bar spans y 11 to 13 and x 7 to 17.
            moveTo(17.0f, 13.0f)
            horizontalLineToRelative(-4.0f)
            verticalLineToRelative(4.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(-4.0f)
            lineTo(7.0f, 13.0f)
            verticalLineToRelative(-2.0f)
            horizontalLineToRelative(4.0f)
            lineTo(11.0f, 7.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(4.0f)
            horizontalLineToRelative(4.0f)
            verticalLineToRelative(2.0f)
            close()
        }.build()

        // Storing the icon before returning means the builder runs only while the cache is still
        // null.
        cached = value
        return value
    }
