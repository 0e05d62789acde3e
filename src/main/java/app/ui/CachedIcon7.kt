/*
 * Builds a 24 by 24 vector icon the first time it is asked for, then hands back the same instance
 * on every later call. The icon's name comes from shifting each code point of a string constant by
 * a key, and its single filled path is a closed polygon drawn with absolute and relative line
 * steps.
 */
@file:JvmName("CachedIcon7")

package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Holds the icon from the first build, and stays null until then.
 */
@JvmField
var cachedIcon: IconVector? = null

fun buildCachedIcon(scope: IconBuilderScope): IconVector {
    cachedIcon?.let { return it }
    val width = Dimension.of(24.0f)
    val height = Dimension.of(24.0f)
    // decodes an obfuscated string constant
    val key = (IconKey.current() xor 0xffffc80b.toInt()).toShort()
    // A string's length in chars is never less than its number of code points, so this array has
    // room for every decoded value.
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = CharMapper.forCodePoint(code)
        // Each code point is lowered by three times the key plus its position; for example, with a
        // key of 2 the value at index 1 drops by 7.
        codes[index] = mapper.fromCode(mapper.toCode(code) - (key + key + key + index))
        index++
    }
    // Uses only the filled prefix of the array.
    val name = String(codes, 0, index)
    val builder = IconVectorBuilder(name, width, height, 24.0f, 24.0f, 0L, 0, false, 96, null)
    val fillType = FillTypes.defaultType()
    val color = Color2.palette.defaultColor()
    val fill = SolidFill(color, null)
    val strokeCap = StrokeCaps.defaults.standard()
    val strokeJoin = StrokeJoins.defaults.standard()
    // The path coordinates are in the 24 by 24 viewport: lineTo takes absolute points and lineBy
    // takes offsets from the previous point.
    val path = b.v(12.0f, 17.27f, 18.18f, 21.0f)
    path.lineBy(-1.64f, -7.03f)
    path.lineTo(22.0f, 9.24f)
    path.lineBy(-7.19f, -0.61f)
    path.lineTo(12.0f, 2.0f)
    path.lineTo(9.19f, 8.63f)
    path.lineTo(2.0f, 9.24f)
    path.lineBy(5.46f, 4.73f)
    path.lineTo(5.82f, 21.0f)
    path.close()
    val icon = IconVectorBuilder.addPathWithDefaults(
        builder, path.nodes(), fillType, "", fill,
        1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null
    ).build()
    cachedIcon = icon
    return icon
}
