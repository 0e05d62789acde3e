/*
 * Builds a 24 dp vector image on first access and caches it. Later reads return the cached
 * instance.
 */
package app.ui

val DefaultHolder5.FavoriteCard: ImageVector
    get() {
        // _android is one top-level variable, so every DefaultHolder5 receiver shares the same
        // cached image.
        if (_android != null) {
            return _android!!
        }
        // The 24 by 24 viewport matches the 24 dp size, so path coordinates map one to one onto
        // dp.
        _android = ImageVector.Builder(
            name = "",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            // With stroke set to null no outline is drawn, so the stroke settings have no visible
            // effect and only the black fill shows.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.ROUND,
                strokeLineJoin = StrokeJoin.MITER,
                strokeLineMiter = 1.0f,
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                pathFillType = PathFillType.NON_ZERO
            ) {
                moveTo(12.0f, 21.35f)
                // Relative commands offset from the current point, so this line ends at (10.55,
                // 20.03).
                lineToRelative(-1.45f, -1.32f)
                curveTo(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                curveTo(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                curveToRelative(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                curveTo(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                curveTo(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                curveToRelative(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                // This returns to the start point (12, 21.35) before close.
                lineTo(12.0f, 21.35f)
                close()
            }
        }.build()
        return _android!!
    }

private var _android: ImageVector? = null
