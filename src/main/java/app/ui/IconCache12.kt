/*
 * Builds a 24 by 24 vector image on the first call and stores it in the top-level cachedIcon, so
 * later calls return the stored value without rebuilding it. The builder's name comes from a
 * run-time decoding loop. The shape is a single filled path that uses the default fill type,
 * color, cap and join.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedIcon: RippleSpec? = null

fun icon(emptyConstants: EmptyConstants): RippleSpec =
    cachedIcon ?: run {
        val builder = ImageVectorBuilder(
            defaultWidth = FloatDp.constructorValue(24f),
            defaultHeight = FloatDp.constructorValue(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
            name = run {
                // The name is kept encoded and decoded code point by code point at run time
                val key = (SeedSource.seed() xor 0xFFFFA832.toInt()).toShort()
                val encoded = IntArray("".length)
                var i = 0
                val iterator = StringCursor("")
                while (iterator.hasNext()) {
                    val code = iterator.nextCodePoint()
                    val codec = CharDecoder.entryFor(code)
                    val value = codec.decode(code)
                    val keyValue = KeyTable.keys[i % KeyTable.keys.size].toInt()
                    // This is parsed as (key + i) xor keyValue, because infix xor binds more
                    // loosely than plus. The result is subtracted from the decoded value before it
                    // is re-encoded.
                    encoded[i] = codec.encode(value - (key + i xor keyValue))
                    i++
                }
                // Only the first i slots are used. The array is sized by UTF-16 length, which can
                // be larger than the code point count.
                String(encoded, 0, i)
            }
        )
        val fillType = VectorDefaults.defaultFillType()
        val fillColor = InlineColor(Color2.defaultColor.invoke(), null)
        val strokeCap = StrokeCapStyle.Companion.defaultCap()
        val strokeJoin = StrokeJoinStyle.Companion.defaultJoin()
        val pathBuilder = b.v(7.41f, 8.59f, 12.0f, 13.17f)
        pathBuilder.relativeLineTo(4.59f, -4.58f)
        pathBuilder.lineTo(18.0f, 10.0f)
        pathBuilder.relativeLineTo(-6.0f, 6.0f)
        builder.addPath(
            pathData = b.p(pathBuilder, -6.0f, -6.0f, 1.41f, -1.41f),
            pathFillType = fillType,
            pathName = "",
            fill = fillColor,
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = strokeCap,
            strokeLineJoin = strokeJoin,
            strokeLineMiter = 1.0f
        ).build().also {
            // Storing the result here is what makes the next call return early.
            cachedIcon = it
        }
    }
