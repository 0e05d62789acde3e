/*
 * Builds a 24 by 24 vector icon once and returns that same instance on every later call. The
 * icon's name comes from a transform applied to each code point, and its shape is one closed path
 * filled in black.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconCache10 {
    /**
     * Null until the first build; after that, every call returns this value without rebuilding.
     */
    private var cached: RippleSpec? = null
    fun icon(ctx: EmptyConstants): RippleSpec {
        val existing = cached
        if (existing != null) return existing

        val defaultWidth = FloatDp.constructorValue(24f)
        val defaultHeight = FloatDp.constructorValue(24f)

        // Decodes the obfuscated icon name.
        val first = (SeedProvider.value() xor 0xfffff3d4.toInt()).toShort()
        // Both values mix SeedProvider output with fixed masks, and the loop combines them with
        // the position index.
        val second = (SeedProvider.value() xor 0xffffcf22.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val shifter = GlyphShifter.of(codePoint)
            val offset = shifter.offsetOf(codePoint)
            // Each position uses key entry count modulo the key size, so the key repeats for
            // longer input.
            codes[count] = shifter.charOf(
                (KeyedTextDecoder.key[count % KeyedTextDecoder.key.size] xor (first + first + count * second)) + offset
            )
            count++
        }

        val builder = ImageVectorBuilder(
            name = String(codes, 0, count),
            defaultWidth = defaultWidth,
            defaultHeight = defaultHeight,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false,
        )

        val pathNode = b.e(7f, 10f, 5f, 5f).apply {
            // From the point the call above leaves, this moves 5 right and 5 up, then runs
            // horizontally to x = 7 before closing.
            lineToRelative(5f, -5f)
            horizontalLineTo(7f)
            close()
        }

        val icon = builder.addPath(
            pathNode.nodes,
            defaultFillType,
            "",
            InlineColor(Color2.Black),
            1f,
            null,
            1f,
            1f,
            ContentKind.Round,
            JoinKind.Round,
            1f,
        ).build()
        cached = icon
        return icon
    }
}
