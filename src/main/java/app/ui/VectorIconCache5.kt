/*
 * Lazily builds a 24 by 24 auto-mirrored vector icon and exposes it as an IconSet extension
 * property. The first read decodes the icon name, defines one filled path and stores the result in
 * a file-level cache. Later reads return that cached vector.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * A single cache shared by every IconSet receiver, since the getter never uses its receiver.
 */
private var cached: ImageVector? = null

val IconSet.value: ImageVector
    get() {
        // Once a vector has been built, reads return early and skip all decoding and path work.
        var vector = cached
        if (vector != null) {
            return vector
        }
        val viewportWidth = FloatDp.constructorValue(24f)
        val viewportHeight = FloatDp.constructorValue(24f)
        val key = (VectorIconCache7.value xor 0x7790).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is reduced by the key xored with its index, so index 0 uses the key
            // unchanged.
            codePoints[count] = codec.codePointOf(codec.valueOf(codePoint) - (key.toInt() xor count))
            count++
        }
        val name = String(codePoints, 0, count)
        // The default size and the viewport are both 24, so one path unit maps to one default
        // unit.
        val builder = ImageVectorBuilder(
            name = name,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
            defaultWidth = 24.0f,
            defaultHeight = 24.0f,
            autoMirror = true,
        )
        val fillType = ColorPalette.value
        val color = Color2.Blue.value()
        val fill = InlineColor(color)
        val lineCap = ContentKind.End.value
        val lineJoin = LineJoinKind.Default.value
        val path = b.e(12.0f, 4.0f, -1.41f, 1.41f)
        // With absolute To and relative By commands, the points run (16.17, 11) to (4, 11), then
        // (4, 13), (16.17, 13), (10.59, 18.59) and finally (12, 20).
        path.lineTo(16.17f, 11.0f)
        path.horizontalLineTo(4.0f)
        path.verticalLineBy(2.0f)
        path.horizontalLineBy(12.17f)
        path.lineBy(-5.58f, 5.59f)
        path.lineTo(12.0f, 20.0f)
        vector = builder.add(
            pathData = b.p(path, 8.0f, -8.0f, -8.0f, -8.0f),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1.0f,
        ).build()
        // Storing the result here lets later reads take the early return.
        cached = vector
        return vector
    }
