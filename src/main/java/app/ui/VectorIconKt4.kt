/*
 * Builds a 24 by 24 vector icon from three paths, caches it in cachedIcon and hands back that
 * instance on later calls. The name is rebuilt from code points shifted by a runtime key, and the
 * first path goes in at 0.3 alpha while the other two are opaque.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first createIcon call completes; setting it back to null makes the next call
 * rebuild the icon.
 */
var cachedIcon: RippleSpec? = null

fun createIcon(sentinel: DefaultSentinel): RippleSpec {
    val localCache = cachedIcon
    if (localCache != null) return localCache

    // Decode the icon name.
    val key = (KeySource.current() xor 0xffffe48a.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = GlyphReader("")
    var count = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val codec = GlyphCodec.of(code)
        // Each code is lowered by key plus its position, so with key 3 the codes at positions 0
        // and 1 drop by 3 and 4 before being mapped back through the same codec.
        codes[count] = codec.fromOrdinal(codec.toOrdinal(code) - (key + count))
        count++
    }

    val builder = ImageVectorBuilder(
        String(codes, 0, count),
        FloatDp.constructorValue(24.0f), FloatDp.constructorValue(24.0f),
        24.0f, 24.0f,
    )

    builder.addPath(
        b.d(5.0f, 17.86f).apply {
            curveTo(6.8f, 16.09f, 9.27f, 15.0f, 12.0f, 15.0f)
            quadTo(5.2f, 1.09f, 7.0f, 2.86f)
            verticalLineTo(5.0f)
            horizontalLineTo(5.0f)
            verticalLineTo(17.86f)
            close()
            moveTo(12.0f, 6.0f)
            arcTo(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
            smoothQuadTo(13.93f, 13.0f, 12.0f, 13.0f)
            arcTo(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f)
            smoothQuadTo(10.07f, 6.0f, 12.0f, 6.0f)
            close()
        }.build(),
        defaultFillType(), "", InlineColor(ColorValue.black), 0.3f, null, 0.3f, 1.0f,
        CapStyle.getStrokeCap(),
        KeyedSemantics.dimension.getJoin(),
        1.0f,
    )

    builder.addPath(
        PathBuilder().apply {
            moveTo(19.0f, 3.0f)
            horizontalLineTo(5.0f)
            curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
            // By-variants move relative to the current point, so this runs 14 units right, from x
            // 3 to x 17.
            horizontalLineBy(14.0f)
            arcTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            verticalLineBy(14.0f)
            arcTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineTo(5.0f)
            curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
            close()
            moveTo(17.0f, 19.0f)
            horizontalLineTo(7.0f)
            horizontalLineBy(-0.24f)
            curveTo(8.42f, 17.62f, 10.16f, 17.0f, 12.0f, 17.0f)
            quadTo(3.58f, 0.62f, 5.0f, 1.76f)
            verticalLineTo(19.0f)
            close()
            moveTo(19.0f, 17.86f)
            curveTo(17.2f, 16.09f, 14.73f, 15.0f, 12.0f, 15.0f)
            quadTo(-5.2f, 1.09f, -7.0f, 2.86f)
            verticalLineTo(5.0f)
            verticalLineBy(14.0f)
            verticalLineTo(17.86f)
            close()
        }.build(),
        defaultFillType(), "", InlineColor(ColorValue.black), 1.0f, null, 1.0f, 1.0f,
        CapStyle.getStrokeCap(),
        KeyedSemantics.dimension.getJoin(),
        1.0f,
    )

    // build() runs only after all three paths are added, and its result is stored before being
    // returned.
    return builder.addPath(
        b.d(12.0f, 13.0f).apply {
            arcTo(1.93f, 0.0f, 3.5f, -1.57f, 3.5f, -3.5f)
            smoothQuadTo(13.93f, 6.0f, 12.0f, 6.0f)
            arcTo(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f)
            smoothQuadTo(10.07f, 13.0f, 12.0f, 13.0f)
            close()
            moveTo(12.0f, 8.0f)
            arcTo(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
            smoothQuadTo(12.83f, 11.0f, 12.0f, 11.0f)
            quadTo(-1.5f, -0.67f, -1.5f, -1.5f)
            smoothQuadTo(11.17f, 8.0f, 12.0f, 8.0f)
            close()
        }.build(),
        defaultFillType(), "", InlineColor(ColorValue.black), 1.0f, null, 1.0f, 1.0f,
        CapStyle.getStrokeCap(),
        KeyedSemantics.dimension.getJoin(),
        1.0f,
    ).build().also { cachedIcon = it }
}
