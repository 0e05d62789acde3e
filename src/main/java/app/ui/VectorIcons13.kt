/*
 * VectorIcons13 builds a 24 by 24 ImageVector with one black-filled path on first use and caches
 * it in cachedIcon. Later calls return that same instance, and owner is not read. The path has
 * three closed subpaths: a rectangle with rounded corners, a five-sided inner outline and a
 * triangle.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIcons13 {
    @JvmField
    var cachedIcon: ImageVector? = null

    fun getIcon(owner: DefaultHolder5): ImageVector {
        val cached = cachedIcon
        if (cached != null) return cached
        // A 24 dp default size over a 24-unit viewport maps one viewport unit to one dp.
        val builder = ImageVector.Builder(
            name = StringUnmasker.decode("", (IconSeed.seed() xor 0xffffb33d.toInt()).toShort()),
            defaultWidth = ComposeDims.packDp(24f), defaultHeight = ComposeDims.packDp(24f),
            viewportWidth = 24f, viewportHeight = 24f, autoMirror = false,
        )
        val fillType = PathDefaults.fillType()
        val fill = SolidColor(Color.Black)
        val cap = StrokeCap.Butt
        // Stroke is null, so only the fill is drawn and the cap, join and miter values have no
        // visible effect.
        val join = StrokeJoin.Bevel
        val pathBuilder = b.v(20f, 4f, 4f, 4f)
        pathBuilder.curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
        // The outer outline runs from (2,18) to (4,20), then (20,20), (22,18), (22,6) and ends at
        // (20,4), with a 2-unit curve at each corner.
        pathBuilder.lineTo(2f, 18f)
        pathBuilder.curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
        pathBuilder.horizontalLineToRelative(16f)
        pathBuilder.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        pathBuilder.lineTo(22f, 6f)
        pathBuilder.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
        pathBuilder.close()
        pathBuilder.moveTo(20f, 18f)
        pathBuilder.lineTo(4f, 18f)
        pathBuilder.lineTo(4f, 8f)
        // The relative moves go from (4,8) to (12,13), then to (20,8), then down 10 to (20,18).
        pathBuilder.lineToRelative(8f, 5f)
        pathBuilder.lineToRelative(8f, -5f)
        pathBuilder.verticalLineToRelative(10f)
        pathBuilder.close()
        pathBuilder.moveTo(12f, 11f)
        pathBuilder.lineTo(4f, 6f)
        // The triangle runs (12,11), (4,6), (20,6) and back to (12,11).
        pathBuilder.horizontalLineToRelative(16f)
        pathBuilder.lineToRelative(-8f, 5f)
        pathBuilder.close()
        val icon = builder.addPath(
            pathData = pathBuilder.nodes, pathFillType = fillType, name = "", fill = fill,
            fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 1f,
            strokeLineCap = cap, strokeLineJoin = join, strokeLineMiter = 1f,
        ).build()
        // The icon is stored before returning, so the path is built only on a call that finds no
        // cached icon.
        cachedIcon = icon
        return icon
    }
}
