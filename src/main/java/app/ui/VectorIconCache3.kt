/*
 * Builds a 24 by 24 vector icon with one filled path on its first call and caches it in a static
 * field. Later calls return the cached icon without rebuilding it.
 */
package app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIconCache3 {
    @JvmField
    var _instance: ImageVector? = null

      @JvmStatic
      fun create(colorSpace: Unit2): ImageVector {
        // A cached icon is returned at once, so the path below is built at most once while
        // _instance stays set.
        val out = VectorIconCache3._instance
        if (out != null) {
            Objects2.checkNotNull(out)
            return out
        }
        // The width and height of 24 dp match the 24 by 24 viewport, so one path unit maps to one
        // dp.
        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        val key = (SeedSource2.next() xor 0xffffea63.toInt()).toShort()
        val step = (SeedSource2.next() xor 0xffffc90d.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val shifter = CharShifter.of(codePoint)
            // Each code point is shifted up by (count * step) xor key to form the icon name.
            codes[count] = shifter.codeOf(((count * step) xor key.toInt()) + shifter.valueOf(codePoint))
            count++
        }
        val name = String(codes, 0, count)
        val builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, 0L, 0, true, 96, null)
        val weight = ColorProvider.getWeight()
        val fillColor = Color2.Blue.getColorSpace()
        val fill = SolidColor(fillColor, null)
        val cap = StrokeCapStyle.DEFAULT.value()
        val join = StrokeJoinStyle.DEFAULT.value()
        val path = b.e(12.0f, 4.0f, -1.41f, 1.41f)
        path.moveTo(16.17f, 11.0f)
        path.horizontalLineTo(4.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(12.17f)
        path.lineToRelative(-5.58f, 5.59f)
        path.moveTo(12.0f, 20.0f)
        // The fill alpha and the stroke alpha and width are 1, with default cap and join.
        val icon = ImageVectorBuilder.build(builder, b.p(path, 8.0f, -8.0f, -8.0f, -8.0f), weight, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).finish()
        // Storing the icon before returning makes the early-return branch serve every later call.
        VectorIconCache3._instance = icon
        Objects2.checkNotNull(icon)
        return icon
    }
}
