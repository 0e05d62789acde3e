/*
 * Both methods return their argument unchanged; forCodePoint ignores its argument and builds a new
 * instance.
 */
package shared

class CharCodec {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CharCodec = CharCodec()
    }
}
