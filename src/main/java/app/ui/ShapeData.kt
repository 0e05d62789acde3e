/*
 * Holds a shape's vertices, texture coordinates, colors and indices as flat arrays. The
 * constructor packs each point list into interleaved x and y floats and each color into an ARGB
 * int. Init then checks the list sizes and the index range, logging a message on a mismatch while
 * still building the object, and copies the indices into shorts.
 */
package app.ui

class ShapeData2(
    val type: Int,
    vertices: List<_u1ac3u1ad6u1acf>,
    uvs: List<_u1ac3u1ad6u1acf>,
    colors: List<Color2>,
    indices: List<Int>
) {
    val vertexData = packPoints(vertices)
    val uvData = packPoints(uvs)
    val colorData = packColors(colors)
    val indexData = ShortArray(indices.size)

    init {
        // Size mismatches only log, because the arrays above are already built from the unequal
        // lists.
        if (uvs.size != vertices.size) {
            val key = (CipherSeed.value() xor 0x32ed).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.fromValue(codec.toValue(code) - (key + key + key + count))
                count++
            }
            Logger.log(String(codes, 0, count))
        }
        if (colors.size != vertices.size) {
            val key = (MixSeed.value() xor 0x7272).toShort()
            val step = (MixSeed.value() xor 0x5dbc).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.fromValue(codec.toValue(code) - (count * step xor key.toInt()))
                count++
            }
            Logger.log(String(codes, 0, count))
        }
        // Only the first out-of-range index is logged, and break stops the scan there.
        for (i in indices) {
            if (i < 0 || i >= vertices.size) {
                Logger.log(
                    StringCipher.decode(
                        "",
                        (ShiftSeed.value() xor 0xfffffc62.toInt()).toShort(),
                        (ShiftSeed.value() xor 0xffff9372.toInt()).toShort()
                    )
                )
                break
            }
        }
        for (i in indices.indices) {
            // toShort keeps the low 16 bits, so an index of 40000 becomes -25536.
            indexData[i] = indices[i].toShort()
        }
    }

    // Each point's packed value holds x in the high 32 bits and y in the low 32 bits.
    private fun packPoints(points: List<_u1ac3u1ad6u1acf>): FloatArray {
        // Each point takes two floats, so two points give [x0, y0, x1, y1].
        val result = FloatArray(points.size * 2)
        for (i in result.indices) {
            // i / 2 selects the point, so indices 2 and 3 both read the second point.
            val packed = points[i / 2].value()
            result[i] = if (i % 2 == 0) {
                Float.fromBits((packed shr 32).toInt())
            } else {
                Float.fromBits((packed and 0xFFFFFFFFL).toInt())
            }
        }
        return result
    }

    private fun packColors(colors: List<Color2>): IntArray {
        return IntArray(colors.size) {
            ColorConversions.toArgb(colors[it].value())
        }
    }
}
