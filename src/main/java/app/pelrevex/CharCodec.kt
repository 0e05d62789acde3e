/*
 * Both conversions hand back their Int unchanged, and of() ignores its argument and builds a fresh
 * codec.
 */
package app.pelrevex

class CharCodec {
    fun fromValue(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): CharCodec = CharCodec()
    }
}
