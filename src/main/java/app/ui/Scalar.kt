/*
 * Data class wrapping one float. first returns the float, and toString appends the float and a
 * closing parenthesis to a decoded prefix.
 */
package app.ui

internal data class Scalar(@JvmField val value: Float) : AbstractFlags() {
    fun first() = value

    override fun toString(): String {
        val buf = StringBuilder(CacheUtils.decodeWithOffset("<NTHZNZH*PRHXLJO;E,F}9L\u0010", (DecodeSeed.get() xor 0xffff84a9.toInt()).toShort(), (DecodeSeed.get() xor 0xffffe31c.toInt()).toShort()))
        return StringHelper.appendValue(buf, value, ')')
    }
}
