/*
 * Draws a shape whose four corners are cut off by straight diagonals. Each corner size arrives as
 * a resolved float, and createOutline joins eight points into a closed polygon. For right-to-left
 * layout it swaps the start and end sides. When the four sizes add up to zero it returns a plain
 * rectangle built from the packed size instead. copy, equals, hashCode and toString all use the
 * four corners in the order topStart, topEnd, bottomEnd, bottomStart.
 */
package app.ui

@ImmutableType
class CornerShape(
    topStart: Float4Property,
    topEnd: Float4Property,
    bottomEnd: Float4Property,
    bottomStart: Float4Property
) : EdgeSizes(topStart, topEnd, bottomEnd, bottomStart) {
    /**
     * Returns a CornerShape, so a copy with new corner values still draws diagonal corners.
     */
    public override fun copy(
        topStart: Float4Property,
        topEnd: Float4Property,
        bottomEnd: Float4Property,
        bottomStart: Float4Property
    ): CornerShape = CornerShape(topStart, topEnd, bottomEnd, bottomStart)

    override fun createOutline(
        size: Long,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        direction: WritingDirection
    ): Outline2 {
        // A zero total skips building the path and wraps the packed size in a PageSource2 instead.
        if (topStart + topEnd + bottomStart + bottomEnd == 0.0f) {
            return PageSource2(TimeUnit2.toSizeObject(size))
        }
        val path = PathUtilsKt2.newPathWrapper()
        // In right-to-left layout the start corners sit on the right, so every corner lookup below
        // swaps start and end.
        val isLtr = direction === WritingDirection.Ltr

        val startX = if (isLtr) topStart else topEnd

        // Take a 100x50 size in left-to-right layout with topStart 10: the path starts at (0,10)
        // on the left edge and cuts across to (10,0) on the top edge.
        path.moveTo(0.0f, startX)

        path.lineTo(startX, 0.0f)

        // The size packs the width's float bits in the high half and the height's in the low half.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())

        // Continuing that example with topEnd 8, the top edge runs to (92,0) and the cut drops to
        // (100,8).
        val topRightX = if (isLtr) topEnd else topStart
        path.lineTo(width - topRightX, 0.0f)
        path.lineTo(width, topRightX)

        // The bottom-right corner uses bottomEnd in left-to-right layout and bottomStart in
        // right-to-left.
        val rightRightY = if (isLtr) bottomEnd else bottomStart
        path.lineTo(width, height - rightRightY)

        path.lineTo(width - rightRightY, height)
        val bottomLeftX = if (isLtr) bottomStart else bottomEnd

        // With bottomStart 6 the path reaches (6,50), then (0,44), and close() joins it back to
        // the start point (0,10).
        path.lineTo(bottomLeftX, height)
        path.lineTo(0.0f, height - bottomLeftX)
        path.close()
        return PageRefWrapper(path)
    }

    /**
     * Two shapes are equal only when each of the four corner properties matches its counterpart.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CornerShape) return false
        if (topStart() != other.topStart()) return false
        if (topEnd() != other.topEnd()) return false
        if (bottomEnd() != other.bottomEnd()) return false
        if (bottomStart() != other.bottomStart()) return false
        return true
    }

    /**
     * Mixes the corners in the same order as equals, using the usual multiplier of 31, so equal
     * shapes give equal hashes.
     */
    public override fun hashCode(): Int {
        var result = topStart().hashCode()
        result = 31 * result + topEnd().hashCode()
        result = 31 * result + bottomEnd().hashCode()
        result = 31 * result + bottomStart().hashCode()
        return result
    }

    /**
     * Writes the four corner values in order, puts a decoded separator before each one, and ends
     * with ')'.
     */
    public override fun toString(): String {
        val builder = StringBuilder(
            StringDecoder.decodeText("", (KeyProvider.key() xor 0x2d3a).toShort(), (KeyProvider.key() xor 0x144b).toShort())
        ).append(topStart())

        val key1 = (SlotTable.key() xor 0xffffbbc6.toInt()).toShort()
        val codes1 = IntArray("".length)
        val cursor1 = CharCursor("")
        var index1 = 0
        while (cursor1.hasNext()) {
            val ch = cursor1.next()
            val codec = CharCodec.forChar(ch)
            codes1[index1] = codec.fromCode(codec.toCode(ch) - (key1 + index1))
            index1++
        }
        val builder1 = builder.append(String(codes1, 0, index1)).append(topEnd())

        val key2 = (KeyProvider.key() xor 0x48a0).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = CharCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val ch = cursor2.next()
            val codec = CharCodec.forChar(ch)
            codes2[index2] = codec.fromCode((key2.toInt() xor index2) + codec.toCode(ch))
            index2++
        }
        val builder2 = builder1.append(String(codes2, 0, index2)).append(bottomEnd())

        val key3 = (SeedGenerator2.key() xor 0x49b4).toShort()
        val codes3 = IntArray("".length)
        val cursor3 = CharCursor("")
        var index3 = 0
        while (cursor3.hasNext()) {
            val ch = cursor3.next()
            val codec = CharCodec.forChar(ch)
            codes3[index3] = codec.fromCode(
                codec.toCode(ch) - (KeyedDecoder.keys[index3 % KeyedDecoder.keys.size] xor (key3 + index3))
            )
            index3++
        }
        return builder2.append(String(codes3, 0, index3)).append(bottomStart()).append(')').toString()
    }
}
