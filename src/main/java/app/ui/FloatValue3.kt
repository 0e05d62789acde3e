/*
 * Wraps one Float as a LongReducer whose result depends only on that float, and renders it as text
 * with a decoded prefix followed by the value and a closing parenthesis.
 */
package app.ui

data class FloatValue3(val value: Float) : LongReducer {
    /**
     * Both arguments are ignored, and the float's raw bits fill both 32-bit halves, so 1.0f gives
     * 0x3F8000003F800000. The mask keeps the sign extension of a negative float, such as -1.0f,
     * out of the high half, which gives 0xBF800000BF800000.
     */
    override fun reduce(current: Long, other: Long): Long
        = FloatPair3.fromBits((value.toRawBits().toLong() shl 32) or (0xffffffffL and value.toRawBits().toLong()))

    override fun toString(): String {
        val s = (LabelSeed.value() xor 0x33e6).toShort()
        val s1 = (LabelSeed.value() xor 0x33d8).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val transform = CharTransform.forCode(code)
            codes[i] = transform.fromInt(transform.toInt(code) - (s + i) + s1)
            i++
        }
        val prefix = String(codes, 0, i)
        return "$prefix$value)"
    }

    companion object {
        const val ZERO = 0
    }
}
