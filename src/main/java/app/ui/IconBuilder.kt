/*
 * Builds a 24-by-24 filled vector icon on the first call and keeps it in a static field, so later
 * calls return the same object without rebuilding. The module argument is never read.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconBuilder {
    /**
     * Stays null until a getIcon call has finished building and stored an icon.
     */
    private var cached: RippleSpec? = null

    @JvmStatic
    fun getIcon(module: EmptyConstants): RippleSpec {
        val prev = cached
        if (prev != null) {
            return prev
        }
        val constructorValue = constructorValue(value = 24.0f)
        val constructorValue1 = constructorValue(value = 24.0f)
        val str = Constants.nextSeed() xor 4583
        val str2 = ""
        val shortValue = str.toShort()
        val iArr = IntArray(str2.length)
        val stringCursor = StringCursor(str2)
        var index = 0
        while (stringCursor.hasNext()) {
            val next = stringCursor.nextChar()
            val lookup = CharCodec.lookup(encoded = next)
            // Each output code is the CharCodec decode of the input character plus the seed's
            // short value plus its position. An equal character at index 0 and at index 1
            // therefore comes out one code apart.
            iArr[index] = lookup.encode(ch = (shortValue + index) + lookup.decode(encoded = next))
            index++
        }
        val str3 = String(iArr, 0, index)
        val builder = ImageVectorBuilder(
            name = str3,
            defaultWidth = constructorValue,
            defaultHeight = constructorValue1,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        )
        val solid = ColorProvider.defaultScale
        val colorValue = Color2.colorValue
        // The outer subpath starts at (12,2), curves left to (5,9), runs down to a point at
        // (12,22), rises to (19,9) and closes back at the start.
        val pathBuilder = b.d(12.0f, 2.0f)
        pathBuilder.curveTo(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
        pathBuilder.curveToRelative(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
        pathBuilder.reflectiveCurveToRelative(7.0f, -7.75f, 7.0f, -13.0f)
        pathBuilder.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
        pathBuilder.close()
        // The inner subpath begins at the bottom of a radius-2.5 circle around (12,9) and arcs
        // through (9.5,9) and (12,6.5) to (14.5,9).
        pathBuilder.moveTo(x = 12.0f, y = 11.5f)
        pathBuilder.curveToRelative(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
        pathBuilder.reflectiveCurveToRelative(1.12f, -2.5f, 2.5f, -2.5f)
        pathBuilder.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
        val build = builder.addPath(
            pathData = b.B(pathBuilder, -1.12f, 2.5f, -2.5f, 2.5f),
            pathFillType = solid,
            name = "",
            fill = InlineColor(value = colorValue),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = ColorPalette.defaultTint,
            strokeLineJoin = ContentKind.defaultBlend,
            strokeLineMiter = 1.0f
        ).build()
        // The icon is stored only after a complete build, so a build that throws leaves the cache
        // null and the next call tries again.
        cached = build
        return build
    }
}
