/*
 * Builds a 24 by 24 vector image made of one filled path and stores it in cached. Only the first
 * call to get builds it, and later calls return that same instance. The image name is made by
 * shifting each code point of a string by the seed key XORed with its index. The cached result and
 * a freshly built one both go through Objects2.retain before they are returned.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconProvider4 {

    /**
     * Stays null until the first get finishes; it is public and mutable, so resetting it to null
     * makes the next call rebuild.
     */
    var cached: RippleSpec? = null

    fun get(payload: EmptyConstants): RippleSpec {
        cached?.let { current ->
            Objects2.retain(current)
            return current
        }

        val width = FloatDp.constructorValue(24.0f)
        val height = FloatDp.constructorValue(24.0f)
        val xorKey = (ContentStates.seedValue() xor 0x5a76).toShort()
        val s = "".let { it ->
            val l = it.length
            val k = xorKey
            val arr = IntArray(l)
            val cur = StringCursor(it)
            var idx = 0
            while (cur.hasNext()) {
                val ch = cur.nextCodePoint()
                val dec = CharDecoder.of(ch)
                val adj = k.toInt() xor idx
                val code = dec.decode(ch) + adj
                arr[idx] = dec.encode(code)
                idx++
            }
            String(arr, 0, idx)
        }
        // The viewport also spans 24 by 24, so path coordinates map one to one onto the image.
        val builder = ImageVectorBuilder(s, width, height, 24.0f, 24.0f, autoMirror = false)
        val hash = ColorProvider.seedValue()
        val color = SolidColor(Color2.Blue)
        val success = StatusCode2.success
        val start = ContentKind.start
        val pathBuilder = b.v(9.0f, 16.2f, 4.8f, 12.0f)
        pathBuilder.moveToRelative(-1.4f, 1.4f)
        pathBuilder.lineToRelative(9.0f, 19.0f)
        pathBuilder.lineToRelative(21.0f, 7.0f)
        pathBuilder.moveToRelative(-1.4f, -1.4f)
        pathBuilder.lineToRelative(9.0f, 16.2f)
        pathBuilder.pathClose()

        val vector = builder.append(
            pathBuilder.build(),
            hash,
            "",
            color,
            1.0f,
            null,
            1.0f,
            1.0f,
            success,
            start,
            1.0f
        ).build()

        cached = vector
        Objects2.retain(vector)
        return vector
    }
}
