/*
 * Builds a 24×24 dp vector icon on the first call and caches it in a top-level field, so later
 * calls return the same instance. The icon name comes from a loop that shifts each code point of a
 * string by a seeded key. The outline is a single filled path made of curve and line commands with
 * no stroke, added to an ImageVectorBuilder.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var _vectorCompat: RippleSpec? = null

public fun getAutofillIcon(accessor: LayoutConstants3): RippleSpec {
    val cached = _vectorCompat
    if (cached != null) return cached

    val baseWidth = 24.0F.dp
    val baseHeight = 24.0F.dp
    // The seed is the key xored with a constant and then cut to 16 bits, so (seed + count) below
    // is computed on a Short widened to Int.
    val seed = (OffsetSeed.key() xor 0x6487).toShort()
    // The array is sized by UTF-16 length, and there are never more code points than chars, so
    // count stays in bounds and String(codes, 0, count) reads only the filled slots.
    val codes = IntArray("".length)
    val iterator = CodePointIterator("")
    var count = 0
    while (iterator.hasNext()) {
        val codePoint = iterator.next()
        val codec = CharCodec.forCodePoint(codePoint)
        // The key table index wraps with count % size, so a string longer than the table reuses
        // its entries, each xored with a different (seed + count).
        codes[count] = codec.pointOf(codec.codeOf(codePoint)
                - (CryptoUtil.keyTable[count % CryptoUtil.keyTable.size] xor (seed + count)))
        count++
    }
    val iconName = String(codes, 0, count)
    val packetFlush = ImageVectorBuilder(
        name = iconName,
        defaultWidth = baseWidth,
        defaultHeight = baseHeight,
        viewportWidth = 24.0F,
        viewportHeight = 24.0F,
        autoMirror = false
    )
    val dialogLevel = TextUtilsKt2.getDefaultValue()
    val wakeUpCheckIntervalMillis = Color2.DefaultColor
    val s = InlineColor(wakeUpCheckIntervalMillis)
    val lowSurrogate = StatusCode2.Default.getValue()
    val extraStorage = ContentKind.Default.getValue()
    val passPattern = b.e(19.23f, 15.26f, -2.54f, -0.29f)
    passPattern.curveTo(-0.61f, -0.07f, -1.21f, 0.14f, -1.64f, 0.57f)
    passPattern.lineTo(-1.84f, 1.84f)

    passPattern.curveTo(-2.83f, -1.44f, -5.15f, -3.75f, -6.59f, -6.59f)
    passPattern.lineTo(1.85f, -1.85f)
    passPattern.curveTo(0.43f, -0.43f, 0.64f, -1.03f, 0.57f, -1.64f)
    passPattern.lineTo(-0.29f, -2.52f)

    passPattern.curveTo(-0.12f, -1.01f, -0.97f, -1.77f, -1.99f, -1.77f)
    passPattern.horizontalLineTo(5.03f)

    passPattern.curveTo(-1.13f, 0.0f, -2.07f, 0.94f, -2.0f, 2.07f)
    passPattern.curveTo(0.53f, 8.54f, 7.36f, 15.36f, 15.89f, 15.89f)
    passPattern.curveTo(1.13f, 0.07f, 2.07f, -0.87f, 2.07f, -2.0f)
    passPattern.verticalLineTo(-1.73f)
    passPattern.curveTo(0.01f, -1.01f, -0.75f, -1.86f, -1.76f, -1.98f)

    // Closing the path joins the last point to the start, so the fill covers the whole enclosed
    // outline.
    passPattern.close()
    // With stroke set to null, the stroke width, cap, join and miter values draw nothing, and a
    // fillAlpha of 1.0 draws the fill fully opaque.
    val built = packetFlush.addPath(
        pathData = passPattern.build(),
        pathFillType = dialogLevel,
        name = "",
        fill = s,
        fillAlpha = 1.0F,
        stroke = null,
        strokeAlpha = 1.0F,
        strokeLineWidth = 1.0F,
        strokeLineCap = lowSurrogate,
        strokeLineJoin = extraStorage,
        strokeLineMiter = 1.0F
    ).build()
    // The icon is stored before it is returned, so the next call takes the early return.
    _vectorCompat = built
    return built
}
