/*
 * Builds a 24 by 24 dp ImageVector once and caches it in _scan, so later calls return the same
 * instance. Its name is decoded from a stored string one code point at a time. Its single path is
 * filled solid black, with the default fill type, cap and join.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var _scan: ImageVector? = null

fun scanIcon(constants: LocationConstants): ImageVector {
    val cached = _scan
    if (cached != null) {
        return cached
    }
    val width = FloatDp.constructorValue(24.0f)
    val height = FloatDp.constructorValue(24.0f)
    // Decode the stored string into code points.
    val first = (SaltSource.next() xor 0x381f).toShort()
    val second = (SaltSource.next() xor 0x1963).toShort()
    // codes is sized to the string's length in chars, which bounds the number of code points the
    // reader can return.
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val code = reader.nextCode()
        val glyphs = GlyphMap.of(code)
        // Each output code adds the running index count to the two salt values and the GlyphMap
        // offset, so the same input code maps to a different result at each position.
        codes[count] = glyphs.charFor(first + count + glyphs.offsetOf(code) + second)
        count++
    }
    val name = String(codes, 0, count)
    // The viewport is 24 by 24 units, matching the dp size, so one path unit is one dp; autoMirror
    // flips the icon in right-to-left layouts.
    val builder = ImageVector.Builder(name, width, height, 24.0f, 24.0f, autoMirror = true)
    val fillType = PathFillType.defaultType()
    val black = FloatCurveEvaluator.getBlack()
    val fill = SolidColor(black)
    val cap = StrokeCap.defaultCap()
    val join = StrokeJoin.defaultJoin()
    val path = PathBuilder()
    // Starts at (3, 13), then moves 2 right to (5, 13) and 2 up to (5, 11).
    path.moveTo(3.0f, 13.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(-2.0f)
    b.s(path, 3.0f, 11.0f, 2.0f)
    b.t(path, 3.0f, 17.0f, 2.0f, -2.0f)
    b.s(path, 3.0f, 15.0f, 2.0f)
    path.moveTo(3.0f, 9.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(5.0f, 7.0f)
    b.s(path, 3.0f, 7.0f, 2.0f)
    b.t(path, 7.0f, 13.0f, 14.0f, -2.0f)
    b.s(path, 7.0f, 11.0f, 2.0f)
    b.t(path, 7.0f, 17.0f, 14.0f, -2.0f)
    b.s(path, 7.0f, 15.0f, 2.0f)
    // This subpath traces a rectangle: from (7, 7) down 2 to (7, 9), right 14 to (21, 9), back up
    // to (21, 7), and closed at (7, 7).
    path.moveTo(7.0f, 7.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(14.0f)
    path.lineTo(21.0f, 7.0f)
    path.lineTo(7.0f, 7.0f)
    path.close()
    b.t(path, 3.0f, 13.0f, 2.0f, -2.0f)
    b.s(path, 3.0f, 11.0f, 2.0f)
    b.t(path, 3.0f, 17.0f, 2.0f, -2.0f)
    b.s(path, 3.0f, 15.0f, 2.0f)
    path.moveTo(3.0f, 9.0f)
    path.horizontalLineToRelative(2.0f)
    path.lineTo(5.0f, 7.0f)
    b.s(path, 3.0f, 7.0f, 2.0f)
    b.t(path, 7.0f, 13.0f, 14.0f, -2.0f)
    b.s(path, 7.0f, 11.0f, 2.0f)
    b.t(path, 7.0f, 17.0f, 14.0f, -2.0f)
    b.s(path, 7.0f, 15.0f, 2.0f)
    path.moveTo(7.0f, 7.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(14.0f)
    // Fill alpha 1.0 with a null stroke gives an opaque fill with no outline.
    val imageVector = builder.addPath(b.y(path, 21.0f, 7.0f, 7.0f, 7.0f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f).build()
    _scan = imageVector
    return imageVector
}
