/*
 * Builds one 24 by 24 filled vector icon on the first get and returns that same ImageVector on
 * every later call. Both the first call and each later call pass the icon to FillUtils.lock before
 * returning it. The first build is a single black-filled path with no stroke.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal object IconFactory18 {
    /**
     * Null until the first get completes; from then on it holds the built icon, and only this
     * object can change it.
     */
    private var cached: ImageVector? = null

    fun get(context: IconContext): ImageVector {
        // A cached icon skips construction entirely and is only locked again.
        cached?.let {
            FillUtils.lock(it)
            return it
        }
        // The viewport equals the 24dp default size, so one path unit is one dp when drawn at that
        // size.
        return ImageVectorBuilder(
            name = "",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        ).apply {
            path(
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = DefaultFillType,
            ) {
                // The outline starts at (22.7, 19) and close() returns there; each relative
                // command offsets from the end of the previous one.
                moveTo(22.7f, 19f)
                lineToRelative(-9.1f, -9.1f)
                curveToRelative(0.9f, -2.3f, 0.4f, -5f, -1.5f, -6.9f)
                curveToRelative(-2f, -2f, -5f, -2.4f, -7.4f, -1.3f)
                lineTo(9f, 6f)
                lineTo(6f, 9f)
                lineTo(1.6f, 4.7f)
                curveTo(0.4f, 7.1f, 0.9f, 10.1f, 2.9f, 12.1f)
                curveToRelative(1.9f, 1.9f, 4.6f, 2.4f, 6.9f, 1.5f)
                lineToRelative(9.1f, 9.1f)
                curveToRelative(0.4f, 0.4f, 1f, 0.4f, 1.4f, 0f)
                lineToRelative(2.3f, -2.3f)
                curveToRelative(0.5f, -0.4f, 0.5f, -1.1f, 0.1f, -1.4f)
                close()
            }
        }.build().also {
            // Storing the icon makes later calls take the fast path above.
            cached = it
            FillUtils.lock(it)
        }
    }
}
