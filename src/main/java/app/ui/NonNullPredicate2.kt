/*
 * Predicate that reports whether a value is non-null. Before each check it writes a message built
 * from an embedded string to DebugLog at level 3.
 */
package app.ui

import java.util.Objects

object NonNullPredicate2 : Function1<Any?, Boolean> {
    fun test(value: Any?): Boolean {
        // Decodes the embedded log message code points.
        val seed = SaltKey.value()
        val key = ((seed or 0x414f) and (seed.inv() or 16719.inv())).toShort()
        val shiftSeed = SaltKey.value()
        val shift = ((8420.inv() and shiftSeed) or (shiftSeed.inv() and 0x20e4)).toShort()
        val chars = IntArray("7".length)
        val cursor = StringCursor("7")
        var index = 0
        while (cursor.hasNext()) {
            val next = cursor.nextCodePoint()
            val decoder = CharDecoder.of(next)
            // key and shift both come from SaltKey.value() with fixed masks, and each character is
            // offset by key plus its position minus shift.
            chars[index] = decoder.decodeChar(key + index + decoder.offset(next) - shift)
            index++
        }
        DebugLog.print(3, String(chars, 0, index))
        // The logging does not affect the result: null gives false and anything else gives true.
        return Objects.nonNull(value)
    }

    override fun invoke(value: Any?): Boolean {
        return test(value)
    }
}
