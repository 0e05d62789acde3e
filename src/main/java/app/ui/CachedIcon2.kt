/*
 * Builds a 24 by 24 dp vector icon on first use, stores it in cachedIcon and returns that same
 * instance on later calls. Both the cached and the freshly built path pass the icon to
 * Objects2.retain before returning it. The icon's name is derived from a run-time key, then one
 * filled path is added and built.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object CachedIcon2 {

    var cachedIcon: RippleSpec? = null

    fun icon(holder: NoOpHolder3): RippleSpec {
        val cached = cachedIcon
        if (cached != null) {
            Objects2.retain(cached)
            return cached
        }

        val width = FloatDp.constructorValue(24f)
        val height = FloatDp.constructorValue(24f)
        // The key mixes the next SeededRandom value with a constant and is cut to a Short, so the
        // derived name depends on that sequence.
        val k = (SeededRandom.next() xor 0xFFFFDD0B.toInt()).toShort()
        val result = IntArray("".length)
        var max = 0
        val cursor = StringCursor("")
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.lookup(codePoint)
            val raw = decoder.rawValue(codePoint)
            // Each code point is shifted down by twice the key plus its index; with key 1, the
            // fourth code point drops by 5.
            result[max] = decoder.mapValue(raw - (k + k + max))
            max++
        }
        val name = String(result, 0, max)

        val builder = ImageVectorBuilder(name, width, height, 24f, 24f, autoMirror = true)
        val fillType = TextUtilsKt2.defaultValue()
        val solid = InlineColor(Color2.getBlack())
        val stroke = StatusCode2.defaultStatus()
        val fill = ContentKind.defaultCode()
        val pathBuilder = b.v(2.01f, 21.0f, 23.0f, 12.0f)
        pathBuilder.lineTo(2.01f, 3.0f)
        pathBuilder.lineTo(2.0f, 10.0f)
        pathBuilder.moveTo(15.0f, 2.0f)
        val path2 = b.p(pathBuilder, -15.0f, 2.0f, 0.01f, 7.0f)

        val icon = builder.addPath(
            path2,
            fillType,
            "",
            solid,
            1.0f,
            null as Brush?,
            1.0f,
            1.0f,
            stroke,
            fill,
            1.0f,
        ).build()
        // Stored before returning so that the next call takes the early branch at the top and
        // skips rebuilding.
        cachedIcon = icon
        Objects2.retain(icon)
        return icon
    }

}
