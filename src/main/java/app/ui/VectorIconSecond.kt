/*
 * Builds a 24 by 24 vector icon on the first call and keeps it in a file-level variable, returning
 * that instance on every later call. The path has an outer contour, which is closed, and a second
 * subpath opened by moveTo. The node list passed to addPath is whatever b.B returns for the path
 * and four further numbers. The name comes from buildString, which encodes one array entry per
 * value that StringCursor yields.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

private var cached: RippleSpec? = null

fun build(builderExample: BuilderExample3): RippleSpec {
    cached?.let { return it }
    val width = Dimension(24.0f)
    val height = Dimension(24.0f)
    val builder = VectorBuilder(buildString(), width, height, 24.0f, 24.0f, autoMirror = false)
    val fillType = DefaultFillType
    val fill = SolidBrush(ColorValue.Default)
    val cap = LineCap.Default
    val join = LineJoin.Default
    val path = b.e(19.44f, 12.99f, -0.01f, 0.02f)
    path.curveToRelative(0.04f, -0.33f, 0.08f, -0.67f, 0.08f, -1.01f)
    path.curveToRelative(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.99f)
    path.lineToRelative(0.01f, 0.02f)
    path.lineToRelative(2.44f, -1.92f)
    path.lineToRelative(-2.43f, -4.22f)
    path.lineToRelative(-2.87f, 1.16f)
    path.lineToRelative(0.01f, 0.01f)
    path.curveToRelative(-0.52f, -0.4f, -1.09f, -0.74f, -1.71f, -1.0f)
    path.horizontalLineToRelative(0.01f)
    path.lineTo(14.44f, 2.0f)
    path.horizontalLineTo(9.57f)
    path.lineToRelative(-0.44f, 3.07f)
    path.horizontalLineToRelative(0.01f)
    path.curveToRelative(-0.62f, 0.26f, -1.19f, 0.6f, -1.71f, 1.0f)
    path.lineToRelative(0.01f, -0.01f)
    path.lineToRelative(-2.88f, -1.17f)
    path.lineToRelative(-2.44f, 4.22f)
    path.lineToRelative(2.44f, 1.92f)
    path.lineToRelative(0.01f, -0.02f)
    path.curveToRelative(-0.04f, 0.33f, -0.07f, 0.65f, -0.07f, 0.99f)
    path.curveToRelative(0.0f, 0.34f, 0.03f, 0.68f, 0.08f, 1.01f)
    path.lineToRelative(-0.01f, -0.02f)
    path.lineToRelative(-2.1f, 1.65f)
    path.lineToRelative(-0.33f, 0.26f)
    path.lineToRelative(2.43f, 4.2f)
    path.lineToRelative(2.88f, -1.15f)
    path.lineToRelative(-0.02f, -0.04f)
    path.curveToRelative(0.53f, 0.41f, 1.1f, 0.75f, 1.73f, 1.01f)
    path.horizontalLineToRelative(-0.03f)
    path.lineTo(9.58f, 22.0f)
    path.horizontalLineToRelative(4.85f)
    path.reflectiveCurveToRelative(0.03f, -0.18f, 0.06f, -0.42f)
    path.lineToRelative(0.38f, -2.65f)
    path.horizontalLineToRelative(-0.01f)
    path.curveToRelative(0.62f, -0.26f, 1.2f, -0.6f, 1.73f, -1.01f)
    path.lineToRelative(-0.02f, 0.04f)
    path.lineToRelative(2.88f, 1.15f)
    path.lineToRelative(2.43f, -4.2f)
    path.reflectiveCurveToRelative(-0.14f, -0.12f, -0.33f, -0.26f)
    path.lineToRelative(-2.11f, -1.66f)
    path.close()
    // moveTo starts a new subpath at an absolute point, so the relative commands after it measure
    // from 12, 15.5 and not from the closed outer contour.
    path.moveTo(12.0f, 15.5f)
    path.curveToRelative(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f)
    path.reflectiveCurveToRelative(1.57f, -3.5f, 3.5f, -3.5f)
    path.reflectiveCurveToRelative(3.5f, 1.57f, 3.5f, 3.5f)
    val icon = builder.addPath(
        b.B(path, -1.57f, 3.5f, -3.5f, 3.5f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f
    ).build()
    cached = icon
    return icon
}

// Decodes the icon name code point by code point.
private fun buildString(): String {
    // A single value is drawn from RandomSource2, XORed with a constant, and narrowed to Short,
    // which wraps it into -32768..32767.
    val key = (RandomSource2.nextValue() xor 0x5238).toShort()
    // The array is sized by the input length. count tracks how many slots were actually filled,
    // and String(codes, 0, count) reads only those slots.
    val codes = IntArray("".length)
    val decryptor = StringCursor("")
    var count = 0
    while (decryptor.hasNext()) {
        val c = decryptor.next()
        val d = CharDecoder.of(c)
        // Each entry is encoded with the key widened to Int, plus its zero-based position, plus
        // the offset CharDecoder reports. For example, the third value (pos 2) uses key + 2 +
        // offset.
        val pos = count++
        codes[pos] = d.encodeWith(key + pos + d.offsetOf(c))
    }
    return String(codes, 0, count)
}
