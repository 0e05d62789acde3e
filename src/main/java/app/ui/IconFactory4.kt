/*
 * Builds a 24 by 24 dp, auto-mirrored vector icon with one filled path the first time it is asked
 * for, then keeps it in a private field so later calls get the same instance. The icon's name is
 * made at call time by shifting each code point of an encoded string by a key plus its position.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Lazily builds and caches an icon vector.
 */
internal object IconFactory4 {
    /**
     * Null until the first build completes; it is set only after the whole vector is built, so an
     * exception while building leaves it null and the next call tries again.
     */
    private var cachedIcon: RippleSpec? = null

    /**
     * Returns the cached icon vector, building it on first use; [defaults] is not used.
     */
    fun icon(defaults: HistoryDefaults): RippleSpec {
        // Once cached, the stored vector is returned and none of the building below runs.
        cachedIcon?.let { return it }
        val defaultWidth = FloatDp.constructorValue(24.0f)
        val defaultHeight = FloatDp.constructorValue(24.0f)
        // Decodes the icon's name code point by code point.
        val key = (StringKey.seed() xor 0xffffb8e5.toInt()).toShort()
        val encoded = ""
        // Sized by UTF-16 length, which is never smaller than the number of code points, so the
        // writes below stay in bounds.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is lowered by the key plus its index; for example, with key 3 the
            // code point at index 2 is lowered by 5.
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count))
            count++
        }
        // Only the first count slots are used, because surrogate pairs give fewer code points than
        // chars.
        val name = String(codePoints, 0, count)
        return ImageVectorBuilder(
            name = name,
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
            autoMirror = true
        ).apply {
            // Relative commands are offsets from the current point, while the others use absolute
            // viewport coordinates.
            addPath(
                pathData = b.v(10.09f, 15.59f, 11.5f, 17.0f).apply {
                    relativeLineTo(5f, -5f)
                    relativeLineTo(-5f, -5f)
                    relativeLineTo(-1.41f, 1.41f)
                    lineTo(12.67f, 11.0f)
                    relativeHorizontalLineTo(3f)
                    relativeVerticalLineTo(2f)
                    verticalLineTo(9.67f)
                    relativeLineTo(-2.58f, 2.59f)
                    close()
                    moveTo(19.0f, 3.0f)
                    relativeHorizontalLineTo(5f)
                    curveTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    relativeVerticalLineTo(4f)
                    verticalLineTo(2.0f)
                    reflect(5f)
                    verticalLineTo(14f)
                    relativeVerticalLineTo(14f)
                    relativeHorizontalLineTo(5f)
                    relativeVerticalLineTo(-4f)
                    relativeHorizontalLineTo(3f)
                    relativeVerticalLineTo(4f)
                    curveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    verticalLineTo(14f)
                    curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2f)
                    reflect(5f)
                    curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    close()
                }.build(),
                name = "",
                fill = SolidColor(Color.Default),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Default,
                strokeLineJoin = StrokeJoin.Default,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also {
            cachedIcon = it
        }
    }
}
