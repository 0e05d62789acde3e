/*
 * Builds a 24 by 24 vector image once and keeps it in the file-level icon field, so later calls
 * get the same instance. The build derives a name, assembles one path and adds it to an
 * ImageVectorBuilder with a fill colour, cap and join before storing the result.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

private var icon: RippleSpec? = null

/**
 * Builds the icon on first use and caches it.
 */
fun icon(constants: EmptyConstants): RippleSpec {
    if (icon != null) {
        return icon!!
    }

    val width = Dp(24F)
    val height = Dp(24F)

    // Decodes the icon name.
    val key = (IconKeys.nextKey() xor 0xFFFFF6EF.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasMore()) {
        val codePoint = reader.nextCodePoint()
        val codec = CharCodec.of(codePoint)
        codes[count] = codec.fromCode(key + key + count + codec.toCode(codePoint))
        count++
    }
    val name = String(codes, 0, count)

    val builder = ImageVectorBuilder(
        name,
        width,
        height,
        24F,
        24F,
        autoMirror = false
    )

    val fillType = PathDefaults.fillType()
    val fill = InlineColor(Color2.colorLong())
    val cap = StatusCode2.FAILURE.value()
    val join = ContentKind.Unset.value()

    val path = b.v(
        7.41F,
        15.41F,
        12F,
        10.83F
    )

    path.rLineTo(
        4.59F,
        4.58F
    )

    path.lineTo2(
        18F,
        14F
    )

    path.rLineTo(
        -6F,
        -6F
    )

    val result = builder.addPath(
        b.p(path, -6F, 6F, 1.41F, 1.41F),
        fillType,
        "",
        fill,
        1F,
        null,
        1F,
        1F,
        cap,
        join,
        1F
    ).build()

    // The cache is written only after build() returns, so a build that throws leaves it null and
    // the next call tries again.
    icon = result

    return result
}
