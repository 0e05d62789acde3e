/*
 * Lazily builds a 24 by 24 vector image of three stacked circles with a solid blue fill, stores it
 * in cachedIcon, and returns that instance on later calls. The icon name is computed at run time
 * from a literal and two seed values. The path is then added to the builder with default fill
 * type, cap and join before the image is built.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object BarcodeIcons {
    @JvmField
    var cachedIcon: RippleSpec? = null

    // builds the icon once and returns the cached instance afterwards
    @JvmStatic
    fun icon(icons: IconSet?): RippleSpec {
        val existing = cachedIcon
        if (existing != null) {
            // Both the cached path and the fresh path pass the result to Objects2.setHandler
            // before returning it.
            Objects2.setHandler(existing)
            return existing
        }
        val z = FloatDp.constructorValue(24f)
        val z2 = FloatDp.constructorValue(24f)
        val s = (-12233 xor SeedSupplier.next()).toShort()
        val s1 = (-12222 xor SeedSupplier.next()).toShort()
        // decodes the icon name
        val codes = IntArray("Fh_C][Q\u00197XZL<JVW".length)
        val cursor = StringCursor("Fh_C][Q\u00197XZL<JVW")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(code)
            // Each code point is shifted by s, s1 and its position i, so no two characters get the
            // same shift.
            codes[i] = decoder.encode(s + i + decoder.decode(code) + s1)
            i++
        }
        val iconName = String(codes, 0, i)
        val builder = ImageVectorBuilder(iconName, z, z2, 24f, 24f, 0L, 0, false, 96, null)
        val fillType = PathDefaults.defaultFillType()
        val l = Color2.Blue.value()
        val solidColor = InlineColor(l, null)
        val cap = StrokeCapStyle.Defaults.defaultCap()
        val join = StrokeJoinStyle.Defaults.defaultJoin()
        // First subpath: it starts at (12,8), and the relative curves pass through (14,6), (12,4)
        // and (10,6), giving a radius 2 circle around (12,6). The next two subpaths do the same
        // around (12,12) and (12,18).
        val path = b.d(12.0f, 8.0f)
        path.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.smoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
        path.smoothCurveTo(-2.0f, 0.9f, -2.0f, 2.0f)
        path.smoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
        path.close()
        path.moveTo(12.0f, 10.0f)
        path.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.smoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
        path.smoothCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
        path.smoothCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        path.moveTo(12.0f, 16.0f)
        path.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.smoothCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
        path.smoothCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
        // The third circle's last curve values go to b.B along with the path.
        val value = ImageVectorBuilder.addPath(builder, b.B(path, -0.9f, -2.0f, -2.0f, -2.0f), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build()
        cachedIcon = value
        Objects2.setHandler(value)
        return value
    }
}
