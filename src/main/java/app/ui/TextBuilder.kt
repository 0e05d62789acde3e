/*
 * Holds a string decoded once, when the object is first initialised, and a helper that runs a
 * lambda on a fresh AppBackground and turns its density and font scale into DensityValues.
 */
package app.ui

object TextBuilder {

    @JvmField
    val text: String = run {
        val input = ""
        val key = (TextSeed.next() xor
            (((800881169.inv() and 0x675cb913) or (1734129939.inv() and 0x2fbc7a11)) xor 0xb71f552c.toInt())).toShort()
        val out = IntArray(input.length)
        val it = StringCursor(input)
        var idx = 0
        while (it.hasNext()) {
            val cp = it.nextCodePoint()
            val codec = CharCodec.of(cp)
            val encoded = codec.codeAt(cp)
            // Adds the key to itself bitwise, without the + operator.
            var sum = key.toInt()
            var carry = key.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The loop leaves sum at twice the key, so offset is three times the key; for a key of
            // 2, offset is 6.
            val offset = sum + key
            // Because (a and b) plus (a or b) equals a plus b, each code is lowered by offset plus
            // its index; with offset 6, index 1 subtracts 7.
            val transformed = encoded - ((offset and idx) + (offset or idx))
            out[idx++] = codec.charAt(transformed)
        }
        String(out, 0, idx)
    }

    @JvmStatic
    inline fun build(block: AppBackground.() -> Unit): Density2 {
        // Each call configures a new AppBackground, so no settings carry over between builds.
        val builder = AppBackground()
        builder.block()
        return DensityValues(builder.density, builder.fontScale)
    }
}
