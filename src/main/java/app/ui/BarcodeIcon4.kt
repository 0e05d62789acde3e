/*
 * Builds a 24 by 24 vector icon once, keeps it in cachedIcon and returns that same instance on
 * later calls. The icon is two filled paths with the same tint: a lighter layer at 0.3 alpha, then
 * a full-opacity outline layer added on top before build() finalizes the builder.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object BarcodeIcon4 {
    @JvmField
    var cachedIcon: VectorIcon? = null

    @JvmStatic
    fun icon(defaults: HistoryDefaults): VectorIcon {
        // On a cache hit, clearCache is called on the cached instance just as it is after a fresh
        // build, so both return paths make the same call before returning.
        cachedIcon?.let { cached ->
            ImageVectorBuilder.clearCache(cached)
            return cached
        }

        val widthDp = Dimensions.dp(24.0f)
        val heightDp = Dimensions.dp(24.0f)

        // Width and height of 24 dp match the 24 by 24 viewport, so each path coordinate unit maps
        // to one dp.
        val base = VectorIconBuilder(
            StringDecoderC.decode("", (DecodeSeed.value() xor 0xffffcb62.toInt()).toShort()),
            widthDp,
            heightDp,
            24f,
            24f,
            autoMirror = true
        )

        val pathBuilder = b.e(4.0f, 8.25f, 7.51f, 1.0f)
        pathBuilder.lineToRelative(-7.5f, -3.22f)
        pathBuilder.close()
        pathBuilder.moveTo(4.01f, 17.97f)
        // This path is added first, so it draws beneath the outline; its fill alpha of 0.3 makes
        // it the lighter layer.
        base.addPath(
            pathData = b.p(pathBuilder, 7.5f, -3.22f, -7.51f, 1.0f),
            pathFillType = Constants.slotA(),
            name = "",
            fill = SolidFill(ColorProvider.tintIndex()),
            fillAlpha = 0.3f,
            stroke = null,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1.0f,
            strokeLineCap = LineCaps.defaultCap(),
            strokeLineJoin = LineJoins.defaultJoin(),
            strokeLineMiter = 1.0f
        )

        val outline = b.v(2.01f, 3.0f, 2.0f, 10.0f)
        outline.lineToRelative(15.0f, 2.0f)
        outline.lineToRelative(-15.0f, 2.0f)
        outline.lineToRelative(0.01f, 7.0f)
        outline.lineTo(23.0f, 12.0f)
        outline.lineTo(2.01f, 3.0f)
        outline.close()
        outline.moveTo(4.0f, 8.25f)
        outline.lineTo(4.0f, 6.03f)
        outline.lineToRelative(7.51f, 3.22f)
        outline.lineToRelative(-7.51f, -1.0f)
        outline.close()
        outline.moveTo(4.01f, 17.97f)
        outline.verticalLineToRelative(-2.22f)
        // The second addPath uses full alpha; build() turns both accumulated paths into the
        // VectorIcon that is cached below.
        val vector = base
            .addPath(
                pathData = b.p(outline, 7.51f, -1.0f, -7.51f, 3.22f),
                pathFillType = Constants.slotA(),
                name = "",
                fill = SolidFill(ColorProvider.tintIndex()),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = LineCaps.defaultCap(),
                strokeLineJoin = LineJoins.defaultJoin(),
                strokeLineMiter = 1.0f
            )
            .build()

        // The icon is stored before clearCache runs, so any later call takes the early-return
        // branch.
        cachedIcon = vector
        ImageVectorBuilder.clearCache(vector)
        return vector
    }
}
