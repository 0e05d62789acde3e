package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Builds a 24 by 24 vector icon from one filled path on the first call and caches it. Later calls
 * return the stored instance at once. The icon name comes from a code-point loop that mixes a seed
 * with KeyTable.keys.
 */
object IconCache18 {
    /**
     * Null until the first icon call completes; afterwards icon returns this value directly.
     */
    var cached: RippleSpec? = null

    fun icon(empty: EmptyConstants): RippleSpec {
        cached?.let {
            return it
        }
        val seed = (RandomSource2.next() xor 0x68bb).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            codes[index] = codec.fromValue((KeyTable.keys[index % KeyTable.keys.size].toInt() xor (seed + seed + index)) + value)
            index++
        }
        // Default size and viewport are both 24, so path coordinates map one to one onto the
        // default size.
        return ImageVectorBuilder(String(codes, 0, index), FloatDp.constructorValue(24f), FloatDp.constructorValue(24f), 24f, 24f, mirrored = false).addPath(
            b.p(PathBuilder3().moveTo(3f, 17.25f)
                .verticalLineTo(21f)
                .horizontalLineTo(3.75f)
                .lineTo(17.81f, 9.94f)
                .reflectiveCurveTo(-3.75f, -3.75f)
                .lineTo(3f, 17.25f)
                .close()
                .moveTo(21.41f, 6.34f)
                .reflectiveCurveTo(-3.75f, -3.75f)
                .reflectiveCurveTo(-2.53f, 2.54f),
                3.75f,
                3.75f,
                2.53f,
                -2.54f
            ),
            TextUtilsKt2.defaultColor(),
            "",
            InlineColor(Color2.black()),
            1f,
            null,
            1f,
            1f,
            WeightHolder.current(),
            AlignmentHolder.current(),
            1f
        ).build().also {
            cached = it
        }
    }
}
