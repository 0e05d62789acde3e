/*
 * Lazily builds a 24 by 24 vector icon and keeps it in cachedIcon, so later calls return that same
 * object. On the first call it derives a name with a character-shifting loop, creates an
 * ImageVectorBuilder, and traces three closed outlines into one path builder. It then adds them as
 * a single black-filled path with no stroke brush, builds the icon and caches it before returning.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconFactory9 {

    /**
     * Once non-null, getIcon returns this value straight away and builds nothing.
     */
    var cachedIcon: ImageVector? = null

    fun getIcon(ec: EmptyConstants): ImageVector {
        cachedIcon?.let { return it }

        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        val keys = SlotStore.nextSlot()

        val decryptedName = kotlin.run {
            // Each code point is mapped to an offset by its CharDecoder entry and shifted down by
            // the 16-bit key plus its position; the third character (length 2), for example, is
            // shifted by key + 2.
            val key = (keys xor 11660).toShort()
            val encrypted = charArrayOf()
            val result = IntArray(encrypted.size)
            var length = 0
            val decoder = StringCursor(encrypted.concatToString())
            while (decoder.hasNext()) {
                val codePoint = decoder.nextCodePoint()
                val plainDecoder = CharDecoder.entryOf(codePoint)
                val coordinate = plainDecoder.offsetOf(codePoint)
                val char = plainDecoder.toChar(coordinate - (key + length))
                result[length++] = char.code
            }
            String(result, 0, length)
        }

        // The viewport is also 24 by 24, so one path unit equals one unit of the given width and
        // height.
        val cache = ImageVectorBuilder(
            decryptedName,
            width,
            height,
            24.0f,
            24.0f,
        )

        val sc = TextUtilsKt2.defaultColor()
        val brush = InlineColor(Color2.Black, null)
        val interpolator = StatusCode2.success
        val position = ContentKind.start

        // Starting at (9, 11.75), the four quarter curves close a circle of radius 1.25 centred at
        // (9, 13): (7.75, 13), (9, 14.25), (10.25, 13), then back to the start.
        val pathBuilder = b.d(9.0f, 11.75f)
        pathBuilder.relativeCurveTo(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
        pathBuilder.relativeSmoothCurveTo(0.56f, 1.25f, 1.25f, 1.25f)
        pathBuilder.relativeSmoothCurveTo(1.25f, -0.56f, 1.25f, -1.25f)
        pathBuilder.relativeSmoothCurveTo(-0.56f, -1.25f, -1.25f, -1.25f)
        pathBuilder.close()
        // Same circle shape moved 6 units right, centred at (15, 13).
        pathBuilder.moveTo(15.0f, 11.75f)
        pathBuilder.relativeCurveTo(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
        pathBuilder.relativeSmoothCurveTo(0.56f, 1.25f, 1.25f, 1.25f)
        pathBuilder.relativeSmoothCurveTo(1.25f, -0.56f, 1.25f, -1.25f)
        pathBuilder.relativeSmoothCurveTo(-0.56f, -1.25f, -1.25f, -1.25f)
        pathBuilder.close()
        // Outer circle of radius 10 around (12, 12), through (2, 12), (12, 22) and (22, 12) back
        // to (12, 2).
        pathBuilder.moveTo(12.0f, 2.0f)
        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        pathBuilder.relativeSmoothCurveTo(4.48f, 10.0f, 10.0f, 10.0f)
        pathBuilder.relativeSmoothCurveTo(10.0f, -4.48f, 10.0f, -10.0f)
        pathBuilder.smoothCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        pathBuilder.close()
        // Inner contour: an 8-unit arc from (12, 20) to (4, 12), then a bent upper edge through
        // (9.26, 5.77) and (17.42, 10) round to (20, 12) and back down to (12, 20).
        pathBuilder.moveTo(12.0f, 20.0f)
        pathBuilder.relativeCurveTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
        pathBuilder.relativeCurveTo(0.0f, -0.29f, 0.02f, -0.58f, 0.05f, -0.86f)
        pathBuilder.relativeCurveTo(2.36f, -1.05f, 4.23f, -2.98f, 5.21f, -5.37f)
        pathBuilder.curveTo(11.07f, 8.33f, 14.05f, 10.0f, 17.42f, 10.0f)
        pathBuilder.relativeCurveTo(0.78f, 0.0f, 1.53f, -0.09f, 2.25f, -0.26f)
        pathBuilder.relativeCurveTo(0.21f, 0.71f, 0.33f, 1.47f, 0.33f, 2.26f)
        pathBuilder.relativeCurveTo(0.0f, 4.41f, -3.59f, 8.0f, -8.0f, 8.0f)
        pathBuilder.close()

        // The stroke is null, so only the full-alpha black fill and the fill type sc shape the
        // result; the icon is stored in cachedIcon before it is returned.
        return cache.addPath(
            pathData = pathBuilder.toNodes(),
            pathFillType = sc,
            name = "",
            fill = brush,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = interpolator,
            strokeLineJoin = position,
            strokeLineMiter = 1.0f,
        ).build().also { cachedIcon = it }
    }
}
