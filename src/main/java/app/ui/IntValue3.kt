/*
 * Wraps an Int as an inline value class. Its toString passes the value and ')' to
 * BitMath.appendInt, together with a prefix obtained from KeyTable.decodeLegacy.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
value class IntValue3(val value: Int) {
    override fun toString(): String {
        return describe(
            i = value
        )
    }

    companion object {
        private fun describe(i: Int): String {
            return BitMath.appendInt(
                s = KeyTable.decodeLegacy(
                    encoded = "",
                    seed = (SeededRandom.seedValue() xor 0xffffdf7a.toInt()).toShort()
                ),
                i = i,
                separator = ')'
            )
        }
    }
}
