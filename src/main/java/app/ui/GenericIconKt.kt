/*
 * Lazily builds a 24 by 24 outlined pin image and caches it in a file-private nullable field, so
 * it is built once and reused on later reads. It adds two filled paths: the pin outline with an
 * inner contour, and a solid dot.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

public val Icons.Outlined.LocationPin: ImageVector
    get() {
        if (_locationPin != null) {
            return _locationPin!!
        }
        _locationPin = Builder(name = ProcessUtils.decode("", (RandomSource2.seedValue() xor 16027).toShort()),
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The outer contour starts at the top (12, 2) and curves to the left side at (5, 9).
            // It then reaches the point at (12, 22) and mirrors up to (19, 9) before closing back
            // at the top.
            addPath(pathData = b.d(12.0f, 2.0f).apply {
                curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
                curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
                reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
                curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                close()
                // The inner contour repeats the shape inset by 2 units. Its top is at (12, 4) and
                // its lower point is near (12, 18.88).
                moveTo(7.0f, 9.0f)
                curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f)
                reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                curveToRelative(0.0f, 2.88f, -2.88f, 7.19f, -5.0f, 9.88f)
                curveTo(9.92f, 16.21f, 7.0f, 11.85f, 7.0f, 9.0f)
                close()
            }.nodes, pathFillType = TextUtilsKt2.defaultFill(), name = "",
                    fill = SolidFill(Color2.Default.argb()), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StatusCode2.Default.value(),
                    strokeLineJoin = ContentKind.Default.code(), strokeLineMiter = 1.0f)
            // The dot is a full circle of radius 2.5 centred at (12, 9). It starts at (9.5, 9) and
            // is drawn as two half-circle arcs, first to (14.5, 9) and then back.
            addPath(pathData = VectorPathBuilder().apply {
                moveTo(12.0f, 9.0f)
                moveToRelative(-2.5f, 0.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f)
                arcToRelative(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f)
            }.nodes, pathFillType = TextUtilsKt2.defaultFill(), name = "",
                    fill = SolidFill(Color2.Default.argb()), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 1.0f, strokeLineCap = StatusCode2.Default.value(),
                    strokeLineJoin = ContentKind.Default.code(), strokeLineMiter = 1.0f)
        }.build()
        return _locationPin!!
    }

/**
 * Stays null until the property is first read, and holds the built pin image after that.
 */
private var _locationPin: ImageVector? = null
