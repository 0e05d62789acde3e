/*
 * Builds a 24 by 24 vector image from one black filled path and stores it in the top-level cached
 * field, so every call after the first returns that same instance. The image's name comes from a
 * decoded string, and auto-mirroring is off.
 */
package app.ui

@JvmField
var cached: RippleSpec? = null

fun build(cacheCtl: EmptyConstants): RippleSpec {
    cached?.let { return it }
    return Builder(
        name = StringScrambler.decode(
            "",
            (IconKeys.value() xor 0xffffb617.toInt()).toShort(),
            (IconKeys.value() xor 0xffff9033.toInt()).toShort()
        ),
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    ).apply {
        path(
            fill = SolidColor(Color.Companion.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Companion.Butt,
            strokeLineJoin = StrokeJoin.Companion.Miter,
            strokeLineMiter = 1.0f,
            pathFillType = DefaultFillType
        ) {
            // The first subpath starts at (20,8), runs to (17,8) and up to (17,6.21), then arcs
            // over through (12.49,1.02) down to (7,6). It then outlines the box from x 4 to 20 and
            // y 8 to 22.
            moveTo(20.0f, 8.0f)
            horizontalLineToRelative(-3.0f)
            lineTo(17.0f, 6.21f)
            curveToRelative(0.0f, -2.61f, -1.91f, -4.94f, -4.51f, -5.19f)
            curveTo(9.51f, 0.74f, 7.0f, 3.08f, 7.0f, 6.0f)
            verticalLineToRelative(2.0f)
            lineTo(4.0f, 8.0f)
            verticalLineToRelative(14.0f)
            horizontalLineToRelative(16.0f)
            lineTo(20.0f, 8.0f)
            close()
            // A circle of radius 2 centred on (12,15), traced as four quarter curves.
            moveTo(12.0f, 17.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
            reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
            reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
            close()
            // An inner arch from (9,8) up to a peak at (12,3) and back down to (15,8).
            moveTo(9.0f, 8.0f)
            lineTo(9.0f, 6.0f)
            curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
            reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
            verticalLineToRelative(2.0f)
            lineTo(9.0f, 8.0f)
            close()
        }
    }.build().also { cached = it }
}
