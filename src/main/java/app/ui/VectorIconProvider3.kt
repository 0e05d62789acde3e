/*
 * Builds a 24 by 24 vector icon from two gray paths on the first request, then keeps returning the
 * same cached instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIconProvider3 {
    @JvmField
    var cachedIcon: RippleSpec? = null

    @JvmStatic
    fun getIcon(sentinel: DefaultSentinel): RippleSpec {
        val existingIcon = cachedIcon
        if (existingIcon != null) {
            return existingIcon
        }
        // The two dp sizes and the two viewport dimensions are all 24, so path coordinates map one
        // to one onto dp.
        val size = FloatDp.constructorValue(24.0f)
        val viewportWidth = FloatDp.constructorValue(24.0f)
        // The icon name is decoded one code point at a time; each code point is mapped by the
        // decoder chosen for it, using the seed plus its position plus that decoder's offset.
        val seed = (-18494 xor SeedGenerator2.baseSeed()).toShort()
        val decodedChars = IntArray("".length)
        val cursor = StringCursor("")
        // i counts the entries written, and the array sized by the char length always has room
        // because a string never holds more code points than chars.
        var i = 0
        while (cursor.hasMore()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(codePoint)
            decodedChars[i] = decoder.mapCode(seed + i + decoder.offsetOf(codePoint))
            i++
        }
        val builder = ImageVectorBuilder(
            String(decodedChars, 0, i),
            size,
            viewportWidth,
            24.0f,
            24.0f,
            autoMirror = false
        )
        // The first path is gray with 0.3 alpha values and is added before the second path, so it
        // is drawn beneath it.
        builder.addPath(
            b.p(PathBuilder3().apply {
                moveTo(5.0f, 18.08f)
                horizontalLineTo(19.0f)
                verticalLineTo(0.92f)
            }, 9.06f, -9.06f, -0.92f, -0.92f),
            TextUtilsKt2.defaultFillType(),
            "",
            InlineColor(Color2.Gray.colorValue()),
            0.3f,
            null,
            0.3f,
            1.0f,
            StatusCode2.Normal.defaultMode(),
            ContentKind.Default.joinStyle(),
            1.0f
        )
        // The second path uses the same gray at full alpha and mixes absolute and relative
        // commands; build() on the returned builder produces the finished icon.
        val icon = builder.addPath(
            b.d(20.71f, 7.04f).apply {
                curveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                lineTo(-2.34f, -2.34f)
                curveTo(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
                quadTo(-0.51f, 0.1f, -0.7f, 0.29f)
                lineTo(-1.83f, 1.83f)
                lineTo(3.75f, 3.75f)
                lineTo(1.83f, -1.83f)
                close()
                moveTo(3.0f, 17.25f)
                horizontalLineTo(21.0f)
                verticalLineTo(3.75f)
                moveToRelative(17.81f, 9.94f)
                lineTo(-3.75f, -3.75f)
                moveToRelative(3.0f, 17.25f)
                close()
                moveTo(5.92f, 19.0f)
                horizontalLineToRelative(5.0f)
                verticalLineToRelative(-0.92f)
                lineTo(9.06f, -9.06f)
                lineTo(0.92f, 0.92f)
                moveToRelative(5.92f, 19.0f)
                close()
            }.toNodes(),
            TextUtilsKt2.defaultFillType(),
            "",
            InlineColor(Color2.Gray.colorValue()),
            1.0f,
            null,
            1.0f,
            1.0f,
            StatusCode2.Normal.defaultMode(),
            ContentKind.Default.joinStyle(),
            1.0f
        ).build()
        // The cache is set only after building finishes, so if building throws, the next call
        // tries again.
        cachedIcon = icon
        return icon
    }
}
