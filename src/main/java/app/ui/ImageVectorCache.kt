/*
 * Builds a 24 by 24 dp vector image on the first call and stores it in the top-level cached field,
 * so every later call to build returns that same ValueSink. The image name comes from a code point
 * decoding loop. Its single path is filled solid black with butt caps and bevel joins.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cached: ValueSink? = null

fun build(contents: BuilderScope): ValueSink {
    // After the first successful build this returns at once, and nothing below runs again.
    cached?.let { return cached!! }

    // Decodes the vector's name
    val keyShift = (OffsetSeed.value() xor 0xffffc109.toInt()).toShort()
    val keyBase = (OffsetSeed.value() xor 0xffffe82e.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasMore()) {
        val codePoint = reader.nextCodePoint()
        val codec = GlyphCodec.of(codePoint)
        // Each code point is decoded, shifted down by keyShift plus its index, shifted up by
        // keyBase, and then re-encoded with the same codec.
        codePoints[count] = codec.encode(codec.decode(codePoint) - (keyShift + count) + keyBase)
        count++
    }
    val name = String(codePoints, 0, count)

    val image = ValueSinkBuilder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    )
    val fillType = DefaultFillType
    val fill = SolidColor(ColorPalette.Black)
    val cap = StrokeCap.Butt
    val join = StrokeJoin.Bevel
    // The path is an outer circle of radius 10 around (12, 12), an inner circle of radius 3.5
    // centred at (12, 9.5), and a rounded shape spanning y 15 to 20.
    val path = b.d(12f, 2f).apply {
        curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
        reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
        reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
        reflectiveCurveTo(17.52f, 2f, 12f, 2f)
        close()
        moveTo(12f, 6f)
        curveToRelative(1.93f, 0f, 3.5f, 1.57f, 3.5f, 3.5f)
        reflectiveCurveTo(13.93f, 13f, 12f, 13f)
        reflectiveCurveToRelative(-3.5f, -1.57f, -3.5f, -3.5f)
        reflectiveCurveTo(10.07f, 6f, 12f, 6f)
        close()
        moveTo(12f, 20f)
        curveToRelative(-2.03f, 0f, -4.43f, -0.82f, -6.14f, -2.88f)
        curveTo(7.55f, 15.8f, 9.68f, 15f, 12f, 15f)
        reflectiveCurveToRelative(4.45f, 0.8f, 6.14f, 2.12f)
        curveTo(16.43f, 19.18f, 14.03f, 20f, 12f, 20f)
        close()
    }
    val built = image.addPath(
        pathData = path.nodes,
        pathFillType = fillType,
        name = "",
        fill = fill,
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = cap,
        strokeLineJoin = join,
        strokeLineMiter = 1f
    ).build()
    // The result is stored before returning so the early return above applies to all later calls.
    cached = built
    return cached!!
}
