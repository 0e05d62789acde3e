/*
 * Lazily builds one 24 by 24 vector icon and keeps it in a shared field. getIcon returns the
 * cached vector when there is one. Otherwise it sets up the builder, brush and stroke settings,
 * traces a circle with a plus shape inside it, adds that one path, builds the vector and stores it
 * before returning.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Builds the vector icon once and caches it.
 */
object IconCache24 {
    @JvmField
    var _icon: ImageVector? = null

    @JvmStatic
    fun getIcon(holder: DefaultHolder5): ImageVector {
        val cached = _icon
        if (cached != null) {
            Objects2.retain(cached)
            return cached
        }
        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        val key = (Seeds.seed1() xor 0xffffa22d.toInt()).toShort()
        val codes = IntArray("".length)
        val scanner = CodePointScanner("")
        var index = 0
        while (scanner.hasNext()) {
            val c = scanner.next()
            val mapper = GlyphMapper.of(c)
            codes[index] = mapper.charAt(mapper.indexOf(c) - (key + key + index))
            index++
        }
        val name = String(codes, 0, index)
        val builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, 0L, 0, false, 96, null)
        val weight = ColorProvider.getWeight()
        val color = ColorPalette.INSTANCE.lng()
        val brush = InlineColor(color, null)
        val cap = StrokeCaps.INSTANCE.defaultCap()
        val join = StrokeJoins.INSTANCE.defaultJoin()
        // The outer contour is a circle of radius 10 centred at (12,12). It starts at the top
        // (12,2) and curves to (2,12). The reflective curves then reach (12,22) and (22,12) before
        // it returns to (12,2).
        val pathBuilder = b.d(12.0f, 2.0f)
        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        pathBuilder.close()
        // The second contour is a plus with bars 2 units thick. The horizontal bar spans x 7 to 17
        // at y 11 to 13, and the vertical bar spans y 7 to 17 at x 11 to 13. For example, from
        // (17,13) going left 4 reaches (13,13), and going down 4 reaches (13,17).
        pathBuilder.moveTo(17.0f, 13.0f)
        pathBuilder.horizontalLineToRelative(-4.0f)
        pathBuilder.verticalLineToRelative(4.0f)
        pathBuilder.horizontalLineToRelative(-2.0f)
        pathBuilder.verticalLineToRelative(-4.0f)
        pathBuilder.lineTo(7.0f, 13.0f)
        pathBuilder.verticalLineToRelative(-2.0f)
        pathBuilder.horizontalLineToRelative(4.0f)
        pathBuilder.lineTo(11.0f, 7.0f)
        pathBuilder.horizontalLineToRelative(2.0f)
        pathBuilder.verticalLineToRelative(4.0f)
        pathBuilder.horizontalLineToRelative(4.0f)
        pathBuilder.verticalLineToRelative(2.0f)
        pathBuilder.close()
        val icon =
            ImageVectorBuilder
                .addPath(
                    builder,
                    pathBuilder.nodes(),
                    weight,
                    "",
                    brush,
                    1.0f,
                    null,
                    1.0f,
                    1.0f,
                    cap,
                    join,
                    1.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14336,
                    null,
                ).build()
        // The icon is stored before returning so the next call takes the early return at the top.
        _icon = icon
        Objects2.retain(icon)
        return icon
    }
}
