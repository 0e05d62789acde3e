/*
 * Builds a 24 by 24 vector icon from one path on the first call and caches it in a shared field,
 * so later calls return the same RippleSpec without building it again. The path has a solid fill
 * in the palette's default color and no stroke. Fill type, cap and join come from default
 * providers.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIconHolder2 {

    var cached: RippleSpec? = null

    fun icon(id: LayoutConstants3): RippleSpec {
        val existing = cached
        if (existing != null) {
            return existing
        }

        // The default size equals the viewport, so each viewport unit maps to one dp.
        val builder = ImageVectorBuilder(
            name = StringDecoder.decryptString(
                "",
                (SeedProvider.seed() xor 0x6597).toShort(),
                (SeedProvider.seed() xor 0x13f9).toShort()
            ),
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )

        val fillType = FillTypes.defaultFillType()
        val fillColor = ColorSpec.palette.defaultColor()
        val fillBrush = SolidFill(fillColor)
        val lineCap = StrokeCaps.defaults.defaultCap()
        val lineJoin = StrokeJoins.defaults.defaultJoin()

        cached = builder.addPath(
            pathData = b.d(12f, 2f).apply {
                // The relative curves move 8 left and 8.2 down, then 7.34 right and 11.23 down,
                // then 1.33 right; the absolute curves then pass through (20, 10.2) and end at
                // (12, 2).
                curveToRelative(-4.2f, 0f, -8f, 3.22f, -8f, 8.2f)
                curveToRelative(0f, 3.18f, 2.45f, 6.92f, 7.34f, 11.23f)
                curveToRelative(0.38f, 0.33f, 0.95f, 0.33f, 1.33f, 0f)
                curveTo(17.55f, 17.12f, 20f, 13.38f, 20f, 10.2f)
                curveTo(20f, 5.22f, 16.2f, 2f, 12f, 2f)
                close()
                // This second closed subpath is four curves forming a circle of radius 2 around
                // (12, 10), starting and ending at (12, 12).
                moveTo(12f, 12f)
                curveToRelative(-1.1f, 0f, -2f, -0.9f, -2f, -2f)
                curveToRelative(0f, -1.1f, 0.9f, -2f, 2f, -2f)
                curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
                curveTo(14f, 11.1f, 13.1f, 12f, 12f, 12f)
                close()
            }.nodes,
            pathFillType = fillType,
            name = "",
            fill = fillBrush,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1f
        ).build()

        return cached!!
    }
}
