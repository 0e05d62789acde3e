/*
 * Wraps a float array with a null string part; toString returns text that ShortKeyDecoder produces
 * from a key derived from a runtime seed.
 */
package ek
import app.ui.ShortKeyDecoder

internal class FloatArrayText(floatArray: FloatArray) : FloatArrayBase(
    value = floatArray,
    string = null
) {
    override fun toString(): String {
        return ShortKeyDecoder.decode("", (ObfuscationSeed.get() xor 0x426c).toShort())
    }
}
