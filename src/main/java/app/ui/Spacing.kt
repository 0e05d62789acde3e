/*
 * Holds a mutable integer that add increases in place, and toString appends that integer to a
 * decoded prefix.
 */
package app.ui

internal data class Spacing(
    var value: Int = 0,
) {
    fun add(other: Int) {
        value += other
    }

    override fun toString(): String =
        "${StringDecoder.decode("", (DecoderKeys.key() xor 0xffffd2ed.toInt()).toShort())}$value)"

    companion object {
        internal const val LIMIT: Int = 8
    }
}
