/*
 * Builds a 24 by 24 ImageVector of filled loops stacked along x 12 on the first call, then caches
 * it so later calls return the same instance. The name passed to the builder is computed from code
 * points at run time, then the path is drawn with relative curves and added with a solid black
 * fill.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Stays null until the first build completes. After that it holds the icon that every later call
 * returns.
 */
private var _multipleStop: ImageVector? = null

fun MultiLine(
    contrastResult: IconContext
): ImageVector {
    val value = _multipleStop
    if (value != null) return value

    val defaultWidth = DisplayUnit(24.0f)
    val defaultHeight = DisplayUnit(24.0f)
    // Decodes the obfuscated string literal at runtime.
    val key = (KeyProvider.value() xor 0x8b7).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    // count is both each code point's position in the shift and the number of filled slots in
    // codePoints. Each code point goes to its codec index, loses twice the key plus its position,
    // and is mapped back.
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.forCodePoint(codePoint)
        codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + count))
        count++
    }
    // Only the first count entries of codePoints form the name.
    val name = String(codePoints, 0, count)
    val builder = ImageVectorBuilder(name, defaultWidth, defaultHeight, 24.0f, 24.0f, autoMirror = false)
    val fillType = defaultFillType
    val fill = SolidColor(Color.Black)
    val strokeCap = CapStyle.STANDARD
    val strokeJoin = JoinStyle.STANDARD
    // Each group of four curves with offsets of 2 closes a loop of radius 2. From (12,10), the
    // second passes (10,12), (12,14) and (14,12), so it is centred at (12,12).
    val pathBuilder = b.d(12.0f, 8.0f)
    pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
    pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
    pathBuilder.close()
    pathBuilder.moveTo(12.0f, 10.0f)
    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
    pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
    pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
    pathBuilder.close()
    // The third loop starts at (12,16) but has only three curves here. Its last segment is
    // supplied in the call that builds the path for addPath.
    pathBuilder.moveTo(12.0f, 16.0f)
    pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
    pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
    val icon = builder.addPath(
        b.B(pathBuilder, -0.9f, -2.0f, -2.0f, -2.0f),
        fillType,
        "",
        fill,
        1.0f,
        null,
        1.0f,
        1.0f,
        strokeCap,
        strokeJoin,
        1.0f
    ).buildAndSet()
    // Stored only after a full build, so the guard above skips all of this work on later calls.
    _multipleStop = icon
    return icon
}
