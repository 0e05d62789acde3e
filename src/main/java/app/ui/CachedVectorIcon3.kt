/*
 * Builds a 24 by 24, auto-mirrored vector image with one filled path and keeps it in a field, so
 * later calls return the same instance. The image name is computed from a seed value before the
 * path is laid out.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object CachedVectorIcon3 {
    private var cached: ImageVector? = null

    fun build(request: Holder9): ImageVector {
        // After the first call, the stored image is returned at once, so the name and path are
        // built only once.
        cached?.let { return it }
        // Decode the vector's name.
        val key = (IconSeed.value() xor 0xffffe6f5.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Each code point is mapped to its index within its codec, moved down by twice the key
            // plus its position, then mapped back. For example, with key 3 at position 2, the
            // index drops by 8.
            codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + index))
            index++
        }
        val built = ImageVector.Builder(
            name = String(codePoints, 0, index),
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).addPath(
            pathData = b.v(14.71f, 15.88f, 10.83f, 12.0f).apply {
                // The relative moves, curves and lines trace the outline in viewport units, and
                // close() joins the last point back to the subpath's start.
                rMoveTo(3.88f, -3.88f)
                rCurveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                rCurveTo(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                lineTo(8.71f, 11.3f)
                rCurveTo(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                rMoveTo(4.59f, 4.59f)
                rCurveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                rCurveTo(0.38f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                close()
            }.toNodes(),
            pathFillType = VectorDefaults.fillType(),
            name = "",
            fill = SolidColor(Color.defaultColor()),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = LineCaps.standard(),
            strokeLineJoin = LineJoins.standard(),
            strokeLineMiter = 1f
        ).build()
        // Stored before returning so that the check at the top short-circuits every later call.
        cached = built
        return built
    }
}
