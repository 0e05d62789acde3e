/*
 * Builds a 24 by 24 dp vector icon on first use and keeps it in a file-level variable, so later
 * calls return that same ImageVector. The icon is two black filled paths drawn in order: a faint
 * quadrilateral at 30% alpha underneath, then an opaque path with several closed subpaths on top.
 * Neither path has a stroke, so the stroke settings have no visible effect.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null until the first call, and shared by all IconSet receivers because the function never reads
 * its receiver.
 */
private var cachedBarcodeIcon: ImageVector? = null

fun IconSet.barcodeIcon(): ImageVector {
    // Returns the stored icon when one exists, so the builder runs only while the cache is still
    // null.
    cachedBarcodeIcon?.let { return it }
    // The viewport equals the default size, so one viewport unit maps to one dp.
    val built = ImageVector.Builder(
        name = "",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).apply {
        // Added first, so it is drawn beneath the second path.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(15.55f, 11f)
                lineToRelative(2.76f, -5f)
                horizontalLineTo(6.16f)
                lineToRelative(2.37f, 5f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
            fillAlpha = 0.3f,
            strokeAlpha = 0.3f
        )
        addPath(
            pathData = PathBuilder().apply {
                moveTo(15.55f, 13f)
                curveToRelative(0.75f, 0f, 1.41f, -0.41f, 1.75f, -1.03f)
                lineToRelative(3.58f, -6.49f)
                curveToRelative(0.37f, -0.66f, -0.11f, -1.48f, -0.87f, -1.48f)
                lineTo(5.21f, 4f)
                lineToRelative(-0.94f, -2f)
                lineTo(1f, 2f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(2f)
                lineToRelative(3.6f, 7.59f)
                lineToRelative(-1.35f, 2.44f)
                curveTo(4.52f, 15.37f, 5.48f, 17f, 7f, 17f)
                horizontalLineToRelative(12f)
                verticalLineToRelative(-2f)
                lineTo(7f, 15f)
                lineToRelative(1.1f, -2f)
                horizontalLineToRelative(7.45f)
                close()
                // This subpath visits the same four corners as the first path, but it winds the
                // opposite way to the outer contour, so under NonZero it stays unfilled and the
                // faint first path shows through.
                moveTo(6.16f, 6f)
                horizontalLineToRelative(12.15f)
                lineToRelative(-2.76f, 5f)
                lineTo(8.53f, 11f)
                lineTo(6.16f, 6f)
                close()
                // Two closed, roughly circular subpaths of radius 2 follow, centred at (7, 20) and
                // (17, 20).
                moveTo(7f, 18f)
                curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
                // Absolute counterpart of the relative step in the second circle: from (5.01, 20),
                // adding (0.89, 2) and (1.99, 2) gives (5.9, 22) and (7, 22).
                reflectiveCurveTo(5.9f, 22f, 7f, 22f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
                moveTo(17f, 18f)
                curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
                reflectiveCurveToRelative(0.89f, 2f, 1.99f, 2f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
            fillAlpha = 1f,
            strokeAlpha = 1f
        )
    }.build()
    cachedBarcodeIcon = built
    return built
}
