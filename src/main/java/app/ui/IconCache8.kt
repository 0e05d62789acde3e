/*
 * Builds a 24 by 24 dp vector icon once and caches it, so later calls return the same instance
 * after Objects2.reset. The icon has two paths drawn in the same viewport: a translucent disc of
 * radius 8 with a check-shaped subpath, and a full-alpha ring around the centre with further check
 * segments. Both paths take their fill type, colour, line cap and join from the shared holders.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconCache8 {
    /**
     * Starts null; create sets it on the first call and never clears it.
     */
    @JvmField
    var cached: ImageVector? = null

    @JvmStatic
    fun create(obj: IconSet): ImageVector {
        // With a cached icon, none of the building below runs.
        cached?.let {
            Objects2.reset(it)
            return it
        }
        val r1: Float = Dp2.of(24f)
        val r2: Float = Dp2.of(24f)
        // Decodes the icon name from the obfuscated text
        val seed = (KeySeed.seed() xor 0x5ef7).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val decoder = CharDecoder.decoderFor(code)
            chars[index] = decoder.decode(seed + index + decoder.shift(code))
            index++
        }
        val r3: String = String(chars, 0, index)
        // Size and viewport both come to 24, so path coordinates map one to one onto dp.
        val builder: ImageVectorBuilder = ImageVectorBuilder(r3, r1, r2, 24f, 24f, 0L, 0, false, 96, null)
        val fillType: Int = AlphaHolder.value()
        val colors = Color2.instance
        val calRes6: Long = colors.warmUp()
        val r4: InlineColor = InlineColor(calRes6, null)
        val caps = LineCapHolder.instance
        val r5: Int = caps.rolling()
        val joins = Alpha.instance
        val r6: Int = joins.code()
        val r7 = b.d(12f, 4f)
        // From (12,4) the curve and three reflections pass through (4,12), (12,20) and (20,12)
        // back to (12,4), a circle of radius 8 around (12,12).
        r7.relativeCurveTo(-4.41f, 0f, -8f, 3.59f, -8f, 8f)
        r7.relativeReflectiveCurveTo(3.59f, 8f, 8f, 8f)
        r7.relativeReflectiveCurveTo(8f, -3.59f, 8f, -8f)
        r7.relativeReflectiveCurveTo(-3.59f, -8f, -8f, -8f)
        r7.close()
        // Second subpath: (10,17) to (6,13), (7.41,11.59), (10,14.17), (16.59,7.58), (18,9), then
        // back to (10,17).
        r7.moveTo(10f, 17f)
        r7.relativeLineTo(-4f, -4f)
        r7.relativeLineTo(1.41f, -1.41f)
        r7.lineTo(10f, 14.17f)
        r7.relativeLineTo(6.59f, -6.59f)
        r7.lineTo(18f, 9f)
        r7.relativeLineTo(-8f, 8f)
        r7.close()
        // This path gets 0.3 alpha and no stroke colour.
        ImageVectorBuilder.addPath(
            builder,
            r7.build(),
            fillType,
            "",
            r4,
            0.3f,
            null,
            0.3f,
            1f,
            r5,
            r6,
            1f,
            0f,
            0f,
            0f,
            14336,
            null
        )
        val fillType2: Int = AlphaHolder.value()
        val calRes12: Long = colors.warmUp()
        val fill2: InlineColor = InlineColor(calRes12, null)
        val cap2: Int = caps.rolling()
        val join2: Int = joins.code()
        val outline = b.d(12f, 2f)
        // Outer circle of radius 10: from (12,2) through (2,12), (12,22) and (22,12) back to the
        // start.
        outline.curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
        outline.relativeReflectiveCurveTo(4.48f, 10f, 10f, 10f)
        outline.relativeReflectiveCurveTo(10f, -4.48f, 10f, -10f)
        outline.reflectiveCurveTo(17.52f, 2f, 12f, 2f)
        outline.close()
        outline.moveTo(12f, 20f)
        // Inner circle of radius 8 starting at (12,20), leaving a ring 2 units wide between the
        // two circles.
        outline.relativeCurveTo(-4.41f, 0f, -8f, -3.59f, -8f, -8f)
        outline.relativeReflectiveCurveTo(3.59f, -8f, 8f, -8f)
        outline.relativeReflectiveCurveTo(8f, 3.59f, 8f, 8f)
        outline.relativeReflectiveCurveTo(-3.59f, 8f, -8f, 8f)
        outline.close()
        outline.moveTo(16.59f, 7.58f)
        outline.lineTo(10f, 14.17f)
        outline.relativeLineTo(-2.59f, -2.58f)
        outline.lineTo(6f, 13f)
        val path = b.p(outline, 4f, 4f, 8f, -8f)
        // Unlike the first path, this one is fully opaque; build then yields the finished icon.
        val icon: ImageVector = ImageVectorBuilder.addPath(
            builder,
            path,
            fillType2,
            "",
            fill2,
            1f,
            null,
            1f,
            1f,
            cap2,
            join2,
            1f,
            0f,
            0f,
            0f,
            14336,
            null
        ).build()
        // The cache is filled before the reset, so the first caller and later callers see the same
        // object.
        cached = icon
        Objects2.reset(icon)
        return icon
    }
}
