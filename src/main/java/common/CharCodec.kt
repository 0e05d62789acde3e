/*
 * Both conversions return their input unchanged, and of ignores its argument and builds a new
 * codec.
 */
package common

class CharCodec {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): CharCodec = CharCodec()
    }
}
