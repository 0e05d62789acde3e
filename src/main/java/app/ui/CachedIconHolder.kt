/*
 * Builds a 24 by 24 vector image from a computed name and one filled path, then keeps it in a
 * private field so later calls to get return that same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object CachedIconHolder {

    /**
     * Stays null until the first get call builds the image.
     */
    private var cached: ImageVector? = null

    fun get(icons: EmptyConstants): ImageVector {
        val current = cached
        if (current != null) return current
        val defaultWidth = FloatDp.constructorValue(24f)
        val defaultHeight = FloatDp.constructorValue(24f)
        // Decodes the vector's name.
        val seed = (SeedSource.value() xor 0xffffb02e.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            val offset = codec.decode(code)
            // Each output code point is the table entry for its position, cycling through the
            // table, xor twice the seed plus the index, then shifted by that code point's codec
            // offset.
            codePoints[length] = codec.encode(
                (StringKeys.table[length % StringKeys.table.size] xor (seed + seed + length)) + offset,
            )
            length++
        }
        // Only the first length slots were written, so the string takes just that many.
        val name = String(codePoints, 0, length)
        // The 24 by 24 viewport matches the 24 dp size, so path coordinates map one to one onto
        // dp.
        val builder = ImageVector.Builder(
            name, defaultWidth, defaultHeight,
            24f, 24f, autoMirror = false,
        )
        val fillType = VectorDefaults.fillType()
        val fill = InlineColor(Color.Black)
        val strokeCap = LineCap.Default
        val strokeJoin = LineJoin.Default
        val path = b.e(12f, 21.35f, -1.45f, -1.32f)
        path.curveTo(5.4f, 15.36f, 2f, 12.28f, 2f, 8.5f)
        path.curveTo(2f, 5.42f, 4.42f, 3f, 7.5f, 3f)
        path.relativeCurveTo(1.74f, 0f, 3.41f, 0.81f, 4.5f, 2.09f)
        path.curveTo(13.09f, 3.81f, 14.76f, 3f, 16.5f, 3f)
        path.curveTo(19.58f, 3f, 22f, 5.42f, 22f, 8.5f)
        path.relativeCurveTo(0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
        path.moveTo(12f, 21.35f)
        path.close()
        // The path gets a full-alpha fill, no stroke brush and stroke width 1, and the result is
        // cached before it is returned.
        return builder.addPath(
            path.nodes, fillType, "", fill,
            1f, null, 1f, 1f, strokeCap, strokeJoin, 1f,
        ).build().also { cached = it }
    }
}
