/*
 * Builds a 24 by 24 vector icon on the first call and keeps it in a file-level cache, so later
 * calls return the same object. The icon's name is rebuilt from shifted code points at run time.
 * Its single path is drawn with a black color at alpha 1.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first buildIcon finishes. From then on, every call takes the early return.
 */
private var cached: VectorIcon? = null

fun buildIcon(holder: DefaultHolder5): VectorIcon {
    val existing = cached
    if (existing != null) return existing
    // Decode the icon name at run time
    val key = (StringKey.current() xor 0xffff87b9.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val shifter = CodeShifter.forCode(code)
        // Each code point's shifter value is raised by twice the key plus its index, then mapped
        // back through the same shifter.
        codes[count] = shifter.fromValue(key + key + count + shifter.toValue(code))
        count++
    }
    val name = String(codes, 0, count)
    // A 24 dp default size on a 24 by 24 viewport makes one path unit equal one dp at default
    // size. autoMirror false leaves the icon unflipped in right-to-left layouts.
    val built = VectorIconBuilder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).addPath(
        b.d(12f, 12f).apply {
            curveTo(-1.10f, 0f, -2f, -0.9f, -2f, -2f)
            quadTo(0.9f, -2f, 2f, -2f)
            quadTo(2f, 0.9f, 2f, 2f)
            quadTo(-0.9f, 2f, -2f, 2f)
            close()
            moveTo(18f, 10.2f)
            reflectiveCurveTo(18f, 6.57f, 15.35f, 4f, 12f, 4f)
            quadTo(-6f, 2.57f, -6f, 6.2f)
            curveTo(0f, 2.34f, 1.95f, 5.44f, 6f, 9.14f)
            curveTo(4.05f, -3.7f, 6f, -6.8f, 6f, -9.14f)
            close()
            moveTo(12f, 2f)
            curveTo(4.20f, 0f, 8f, 3.22f, 8f, 8.2f)
            curveTo(0f, 3.32f, -2.67f, 7.25f, -8f, 11.8f)
            curveTo(-5.33f, -4.55f, -8f, -8.48f, -8f, -11.8f)
            reflectiveCurveTo(4f, 5.22f, 7.8f, 2f, 12f, 2f)
            close()
        }.build(),
        defaultFillType(),
        "",
        InlineColor(Color2.Black),
        1f,
        null,
        1f,
        1f,
        LineCap.Default,
        LineJoin.Default,
        1f
    ).build()
    // The icon is stored before returning so the next call hits the early return above.
    cached = built
    return built
}
