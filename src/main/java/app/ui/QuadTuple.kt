package app.ui

class QuadTuple(
    first: FloatProvider4,
    second: FloatProvider4,
    third: FloatProvider4,
    fourth: FloatProvider4,
) : EdgeSizes(first, second, third, fourth) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuadTuple) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode() * 31
        result = (second.hashCode() + result) * 31
        result = (third.hashCode() + result) * 31
        return fourth.hashCode() + result
    }

    override fun toString(): String {
        // Rebuilds the prefix from its encoded code points
        val key = (SlotStore.nextKey() xor 6296).toShort()
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            codePoints[count] = codec.encode((MaskTable.masks[count % MaskTable.masks.size] xor (key + key + count)) + decoded)
            count++
        }
        return String(codePoints, 0, count) + first + XorObfuscation.decode(
            "",
            (SeedGenerator2.nextState() xor 0x77e).toShort(), (SeedGenerator2.nextState() xor 3213).toShort()
        ) + second + CodecUtils.decodeBytes(
            "",
            (Seeds.nextSeed() xor 0xffff896f.toInt()).toShort()
        ) + third + DigestHelper.unscramble(
            "",
            (RandomSource2.nextKey() xor 0x70f2).toShort(), (RandomSource2.nextKey() xor 0x17f8).toShort()
        ) + fourth + ")"
    }

    override fun copy(
        first: FloatProvider4,
        second: FloatProvider4,
        third: FloatProvider4,
        fourth: FloatProvider4,
    ): QuadTuple = QuadTuple(first, second, third, fourth)

override fun createShape(
    pairedDim: Long,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float,
    corner: Direction2,
): HostScope =
    if (topLeft + topRight + bottomRight + bottomLeft == 0.0f) {
        PageSource2(pairedDim.toSizeObject())
    } else {
        val bounds = pairedDim.toSizeObject()
        // Start and end radii trade sides unless the direction is FIRST
        val topLeftRadius = if (corner == Direction2.FIRST) topLeft else topRight
        val topRightRadius = if (corner == Direction2.FIRST) topRight else topLeft
        val bottomRightRadius = if (corner == Direction2.FIRST) bottomRight else bottomLeft
        val bottomLeftRadius = if (corner == Direction2.FIRST) bottomLeft else bottomRight
        PageKey2(
            quadOf(
                bounds,
                CornerRadii.of((topLeftRadius.toRawBits().toLong() shl 32) or (topLeftRadius.toRawBits().toLong() and 0xffffffffL)),
                CornerRadii.of((topRightRadius.toRawBits().toLong() and 0xffffffffL) or (topRightRadius.toRawBits().toLong() shl 32)),
                CornerRadii.of((bottomRightRadius.toRawBits().toLong() shl 32) or (bottomRightRadius.toRawBits().toLong() and 0xffffffffL)),
                CornerRadii.of((bottomLeftRadius.toRawBits().toLong() and 0xffffffffL) or (bottomLeftRadius.toRawBits().toLong() shl 32)),
            ),
        )
    }
}
