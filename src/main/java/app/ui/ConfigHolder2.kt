/*
 * Holds an enabled flag and an optional Android Configuration, set by the secondary constructor or
 * by assigning the property later. requireConfiguration returns it when present and otherwise
 * throws IllegalStateException with a message assembled at runtime.
 */
package app.ui

import android.content.res.Configuration

class ConfigHolder2(val enabled: Boolean) {
    var configuration: Configuration? = null

    constructor(enabled: Boolean, configuration: Configuration) : this(enabled) {
        this.configuration = configuration
    }

    fun requireConfiguration(): Configuration {
        // Reading the mutable property into a local lets the null check smart-cast and keeps the
        // checked value and the returned value the same.
        val current = configuration
        if (current != null) {
            return current
        }
        // Rebuilds the message from its encoded code points.
        val key = (ShiftSeed.value() xor 0x60b4).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // The amount subtracted grows by one per position: at index 2 it is key + key + 2.
            codePoints[i] = codec.fromValue(codec.toValue(codePoint) - (key + key + i))
            i++
        }
        throw IllegalStateException(String(codePoints, 0, i))
    }
}
