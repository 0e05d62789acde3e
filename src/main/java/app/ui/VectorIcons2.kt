/*
 * Builds a 24 by 24 vector icon on first read of this EmptyConstants property and keeps it in
 * cachedIcon. Later reads return that same instance. The first read computes the name, traces a
 * single filled path and builds the image.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedIcon: RippleSpec? = null
val EmptyConstants.icon: RippleSpec get() {
    if (cachedIcon != null) {
        return cachedIcon!!
    }
    // Decodes the obfuscated icon name
    val seed = (Constants.next() xor 0x3681).toShort()
    val output = IntArray("".length)
    val cursor = StringCursor("")
    var index = 0
    while (cursor.hasNext()) {
        val currentChar = cursor.nextCodePoint()
        val decoder = CharDecoder.forCodePoint(currentChar)
        // Each code point is lowered by twice the seed plus its index.
        output[index] = decoder.encode(decoder.offsetOf(currentChar) - (seed + seed + index))
        index++
    }
    return ImageVectorBuilder(
        name = String(output, 0, index),
        viewportWidth = 24f,
        viewportHeight = 24f,
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        autoMirror = false
    ).addPath(
        pathData = b.v(9.00f, 16.17f, 4.83f, 12.00f).apply {
            relativeLineTo(-1.42f, 1.41f)
            lineTo(9.00f, 19.00f)
            lineTo(21.00f, 7.00f)
            relativeLineTo(-1.41f, -1.41f)
            // The outline returns to 9, 16.17 before close seals it.
            lineTo(9.00f, 16.17f)
            close()
        }.build(),
        name = "",
        fill = SolidFill(Color2.DEFAULT.value()),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StatusCode2.FAILURE.code(),
        strokeLineJoin = ContentKind.Unset.value(),
        strokeLineMiter = 1f,
        pathFillType = ClazzRef.empty()
    ).build().also {
        // The icon is cached only after build returns, so if any step throws, the cache stays null
        // and the next read tries again.
        cachedIcon = it
    }
}
