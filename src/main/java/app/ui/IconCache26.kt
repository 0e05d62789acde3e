/*
 * Builds one RippleSpec on the first call and keeps it in cached, so every later call returns that
 * same instance; the sentinel argument is never read. The name comes from a string decoded with a
 * key and step derived from KeySeed. That name goes to ImageVectorBuilder along with a 24 by 24
 * size and viewport and a single path made from relative line commands.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

internal object IconCache26 {
    private var cached: RippleSpec? = null

    fun spec(sentinel: DefaultSentinel): RippleSpec {
        val existing = cached
        if (existing != null) return existing
        // Builds the icon name from its encoded form.
        val key = (KeySeed.value() xor 0xffffbca3.toInt()).toShort()
        val step = (KeySeed.value() xor 0xffffd181.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point's codec index has its position times step, XORed with key,
            // subtracted from it before the index is mapped back.
            codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (index * step xor key.toInt()))
            index++
        }
        val name = String(codePoints, 0, index)
        val generated = ImageVectorBuilder(name,
            24.0f.dp,
            24.0f.dp,
            24.0f,
            24.0f,
            autoMirror = false
        ).addPath(
            b.e(
                7f,
                10f,
                5f,
                5f
            ).addPathRelativeLineTo(
                5f,
                -5f
            ).addPathRelativeHorizontalLineTo(
                7.0f
            ).addPathRelativeVerticalLineTo(
            ).addPathNodes(),
            StatusCode2.EvenOdd,
            "",
            InlineColor(
                Color2.White
            ),
            1.0f,
            null,
            1.0f,
            1.0f,
            StrokeCapKind.Default,
            ContentKind.Bevel,
            1.0f
        ).build()
        // The result is stored only after build returns, so a throwing build leaves cached null
        // and the next call tries again.
        cached = generated
        return generated
    }
}
