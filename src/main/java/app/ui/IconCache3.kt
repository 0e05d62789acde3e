/*
 * Builds a 24 by 24 vector icon of three filled horizontal bars on the first call and returns that
 * same instance on every later call.
 */
package app.ui

object IconCache3 {
    /**
     * Holds the built icon after the first call; null until then and never cleared.
     */
    private var cached: RippleSpec? = null

    fun buildIcon(x: LayoutConstants): RippleSpec {
        cached?.let { return it }
        // The icon name comes from decoding a string with a key derived from RandomSource2.
        val decoded = CryptoUtil.decodeString("", (RandomSource2.nextInt() xor 0xDA).toShort())
        return ImageVectorBuilder(
            name = decoded,
            defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24f, viewportHeight = 24f,
            autoMirror = false
        )
            .addPath(
                pathData = PathBuilder3().apply {
                    // Each bar is 14 by 2, from x 3 to 17, with ends rounded to radius 1; this
                    // bottom bar spans y 16 to 18.
                    moveTo(4f, 18f)
                    horizontalLineTo(16f)
                    curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                    quadToRelative(-0.45f, -1f, -1f, -1f)
                    lineTo(4f, 16f)
                    curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f); quadToRelative(0.45f, 1f, 1f, 1f); close()

                    // The middle bar spans y 11 to 13 and is drawn with the same steps as the
                    // bottom one.
                    moveTo(4f, 13f)
                    horizontalLineTo(16f)
                    curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                    quadToRelative(-0.45f, -1f, -1f, -1f)
                    lineTo(4f, 11f)
                    curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f); quadToRelative(0.45f, 1f, 1f, 1f); close()
                    // The top bar spans y 6 to 8 but starts at its left edge, rounding that end
                    // first and closing after the final top-left curve.
                    moveTo(3f, 7f)
                    curveToRelative(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                    horizontalLineTo(16f)
                    curveToRelative(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                    quadToRelative(-0.45f, -1f, -1f, -1f)
                    lineTo(4f, 6f); curveToRelative(-0.55f, 0f, -1f, 0.45f, -1f, 1f); close()
                }.build(),
                pathFillType = defaultPathFillType,
                name = "",
                fill = SolidBrush(ArgbColor.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = LineCap.Butt,
                strokeLineJoin = LineJoin.Bevel,
                strokeLineMiter = 1f
            )
            .build().also { cached = it }
    }
}
