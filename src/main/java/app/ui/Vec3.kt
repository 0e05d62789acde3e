/*
 * Holds three floats and supplies value equality, hashing, a partial sum and a text form. equals
 * and hashCode handle each component through FloatDp or ObjectHelpers helpers. toString joins
 * separator strings, decoded at run time, with formatted components in a fixed order.
 */
package app.ui

class Vec3(
    val x: kotlin.Float,
    val y: kotlin.Float,
    val z: kotlin.Float
) {

    /**
     * Adds x and y only, and z takes no part: Vec3(1, 2, 4) gives FloatDp.of(3).
     */
    fun sum(): kotlin.Float {
        return FloatDp.of(x + y)
    }

    /**
     * Compares component by component with FloatDp.equals and stops at the first mismatch. A null
     * or non-Vec3 argument returns false.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true

        if (other !is Vec3) return false

        if (!FloatDp.equals(this.x, other.x)) return false
        if (!FloatDp.equals(this.y, other.y)) return false
        if (!FloatDp.equals(this.z, other.z)) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        // The x hash is multiplied by 31, then ObjectHelpers.mixHash mixes in y, and the z hash is
        // added last.
        var result = FloatDp.hashCodeOf(this.x) * 31
        result = ObjectHelpers.mixHash(this.y, result, 31)
        return FloatDp.hashCodeOf(this.z) + result
    }

    /**
     * The output order is a decoded prefix, x, a decoded separator, sum(), another decoded piece,
     * a labelled y, z, and a closing parenthesis. The second number printed is sum(), not y.
     */
    override fun toString(): kotlin.String {
        val builder = StringBuilder(StringDecoderD.decode("", (RandomSource2.seed() xor 0xffffea99.toInt()).toShort()))
        builder.append(FloatDp.toStringOf(this.x))
        val prefix = (CharCodec.seed() xor 0x6703).toShort()
        val message = ""
        val suffix = IntArray(message.length)
        var index = 0
        val cursor = StringCursor(message)
        var codePoint: Int
        while (cursor.hasNext()) {
            codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // Each character subtracts (prefix + index) XOR a cycling key table entry from the
            // decoder offset.
            val decodedCodePoint = decoder.decode(decoder.offset(codePoint) - (((prefix.toInt() + index) xor KeyTable.key[index % KeyTable.key.size])))
            suffix[index++] = decodedCodePoint
        }
        builder.append(String(suffix, 0, index))
        builder.append(FloatDp.toStringOf(this.sum()))
        builder.append(CacheUtils.decodeWithOffset("", (RandomSource2.seed() xor 0xffff826d.toInt()).toShort(), (RandomSource2.seed() xor 0xffffcb82.toInt()).toShort()))
        val yValue = this.y
        val first = (RandomSource2.seed() xor 0xfffffe06.toInt()).toShort()
        val step = (RandomSource2.seed() xor 0xffff8ba4.toInt()).toShort()
        val label = ""
        val labelCodes = IntArray(label.length)
        var count = 0
        val labelCursor = StringCursor(label)
        while (labelCursor.hasNext()) {
            val point = labelCursor.nextCodePoint()
            val decoder = CharDecoder.of(point)
            val offset = decoder.offset(point)
            // Uses the same masking as the label in StyleApplier: the key entry XOR (first + first
            // + count * step), added to the offset.
            labelCodes[count] = decoder.decode((KeyTable.key[count % KeyTable.key.size] xor (first + first + count * step)) + offset)
            count++
        }
        // y goes in through ObjectHelpers.appendFloat together with the label built just above.
        ObjectHelpers.appendFloat(builder, String(labelCodes, 0, count), yValue)
        builder.append(FloatDp.toStringOf(this.z))
        builder.append(')')
        return builder.toString()
    }
}
