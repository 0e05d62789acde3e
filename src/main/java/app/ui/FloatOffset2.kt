/*
 * Turns fractional coordinates x and y into a pixel offset inside the gap between a smaller packed
 * size and a larger packed area. For each axis, -1 puts the item at 0, 0 centres it, and 1 puts it
 * at the far end. The packed long stores width in its high 32 bits and height in its low 32 bits.
 */
package app.ui

data class FloatOffset2(val x: Float, val y: Float) : Transformer {

    override fun transform(
        size: Long,
        overlap: Long,
        sizeDirection: LayoutDirection
    ): Long {
        // The subtraction works on each half of the packing separately, so the width and height
        // gaps stay independent even when one of them is negative.
        val width = (overlap shr 32).toInt() - (size shr 32).toInt()
        val height = (overlap and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()
        val diff = Position.of((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
        val halfWidth = (diff shr 32).toInt() / 2f
        val halfHeight = (diff and 0xffffffffL).toInt() / 2f

        // The offset is (1 + x) times half the gap. For example, with size (100, 50) and overlap
        // (200, 150), the gap is 100, so half is 50; x = 0 gives 50, x = -1 gives 0 and x = 1
        // gives 100.
        val roundedX = Math.round((1 + x) * halfWidth)
        val roundedY = Math.round((1 + y) * halfHeight)
        // Repacks the result with x in the high 32 bits and y in the low 32 bits, the same layout
        // the inputs use.
        return PackedInts.fromRaw(
            (roundedY.toLong() and 0xffffffffL) or (roundedX.toLong() shl 32)
        )
    }

    override fun toString(): String {
        val builder = StringBuilder(
            StringDecoder2.decode("", (KeySource.current() xor 0x5a1f).toShort())
        ).append(x)
        val offset = (MaskSource.current() xor 0xffff9f2a.toInt()).toShort()
        val correction = (MaskSource.current() xor 0xffffc2c1.toInt()).toShort()

        // Decode the encoded text point by point
        val chars = IntArray("".length)
        val cursor = CodePointIterator("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = CharMapper.of(codePoint)
            chars[index] = mapper.fromCode(offset + index + mapper.toCode(codePoint) - correction)
            index++
        }
        return StringBuilderUtil.appendClosing(builder.append(String(chars, 0, index)), y, ')')
    }
}
