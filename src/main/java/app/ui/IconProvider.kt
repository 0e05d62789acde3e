/*
 * Builds a 24 by 24 vector icon from one filled path and caches it in a shared field. The first
 * call decodes a name, sets up the builder, and draws the path with absolute and relative line and
 * curve segments. It then adds the path with a solid black fill and builds the icon. Later calls
 * return the cached instance without rebuilding.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconProvider {

    var cachedIcon: RippleSpec? = null

    fun icon(scope: BuilderScope): RippleSpec {
        // A cached icon short-circuits all of the decoding and path building below.
        cachedIcon?.let { return it }

        val width = FloatDp(24.0f)
        val height = FloatDp(24.0f)

        // Decode the icon name
        val seedA = (SeedGenerator.next() xor 0xffffebd1.toInt()).toShort()
        val seedB = (SeedGenerator.next() xor 0xfffffe2e.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point is shifted down by seedA plus its position and then by seedB, so
            // equal characters at different positions decode differently.
            codes[index] = decoder.fromCode(decoder.toCode(codePoint) - (seedA + index) - seedB)
            index++
        }
        val name = String(codes, 0, index)

        val builder = ImageVectorBuilder(
            name,
            width,
            height,
            24f,
            24f,
            autoMirror = false
        )
        val fillType = PathFillTypes.defaultValue()
        val fill = InlineColor(Color2.black)
        val strokeLineCap = StatusCode2.SUCCESS
        val strokeLineJoin = ContentKind.Unset

        val pathBuilder = b.v(9.0f, 16.17f, 5.53f, 12.7f)
        pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
        pathBuilder.lineToRelative(4.18f, 4.18f)
        pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
        pathBuilder.lineTo(20.29f, 7.71f)
        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
        pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
        pathBuilder.lineTo(9f, 16.17f)
        pathBuilder.close()

        val icon = builder.addPath(
            pathBuilder.nodes,
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            strokeLineCap,
            strokeLineJoin,
            1.0f
        ).build()

        // Storing the result here is what makes every later call return this same object.
        cachedIcon = icon
        return icon
    }
}
