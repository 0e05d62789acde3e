/*
 * Builds a 24 by 24 dp vector icon from one closed, black-filled path and keeps it in cachedIcon.
 * The path is built only when cachedIcon is null; after that, getIcon returns the same stored
 * instance.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object CachedIcon4 {
    /**
     * Null until getIcon first finishes; after that it holds the icon that every later call
     * returns.
     */
    private var cachedIcon: ImageVector? = null

    fun getIcon(builder: BuilderScope): ImageVector {
        cachedIcon?.let { cached -> return cached }
        // The viewport matches the default size, so one path unit is one dp. autoMirror false
        // keeps the shape unflipped in right-to-left layouts.
        val iconBuilder = ImageVector.Builder(
            name = SaltCipher.unmask("", (KeyOffset.value() xor -13453).toShort()),
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
            autoMirror = false
        )
        val pathBuilder = b.d(17.65f, 6.35f)
        pathBuilder.curveToRelative(-1.63f, -1.63f, -3.94f, -2.57f, -6.48f, -2.31f)
        pathBuilder.curveToRelative(-3.67f, 0.37f, -6.69f, 3.35f, -7.1f, 7.02f)
        // The absolute curveTo calls end on x = 12, the vertical centre of the 24-unit viewport:
        // this one at (12, 20) and the one further down at (12, 6).
        pathBuilder.curveTo(3.52f, 15.91f, 7.27f, 20f, 12f, 20f)
        pathBuilder.curveToRelative(3.19f, 0f, 5.93f, -1.87f, 7.21f, -4.56f)
        pathBuilder.curveToRelative(0.32f, -0.67f, -0.16f, -1.44f, -0.9f, -1.44f)
        pathBuilder.curveToRelative(-0.37f, 0f, -0.72f, 0.2f, -0.88f, 0.53f)
        pathBuilder.curveToRelative(-1.13f, 2.43f, -3.84f, 3.97f, -6.8f, 3.31f)
        pathBuilder.curveToRelative(-2.22f, -0.49f, -4.01f, -2.3f, -4.48f, -4.52f)
        pathBuilder.curveTo(5.31f, 9.44f, 8.26f, 6f, 12f, 6f)
        pathBuilder.curveToRelative(1.66f, 0f, 3.14f, 0.69f, 4.22f, 1.78f)
        pathBuilder.lineToRelative(-1.51f, 1.51f)
        pathBuilder.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f)
        // horizontalLineTo and verticalLineTo take absolute coordinates (x = 19, then y = 6.41),
        // unlike the relative calls around them.
        pathBuilder.horizontalLineTo(19f)
        pathBuilder.curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
        pathBuilder.verticalLineTo(6.41f)
        pathBuilder.curveToRelative(0f, -0.89f, -1.08f, -1.34f, -1.71f, -0.71f)
        pathBuilder.lineToRelative(-0.64f, 0.65f)
        // Closing joins the path back to its start, so the fill covers a closed region.
        pathBuilder.close()
        // Only the fill is drawn. Because stroke is null, the stroke alpha, width, cap, join and
        // miter have no visible effect. DefaultFillType is the non-zero winding rule.
        val icon = iconBuilder.addPath(
            pathData = pathBuilder.nodes,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
            pathFillType = DefaultFillType
        ).build()
        cachedIcon = icon
        return icon
    }
}
