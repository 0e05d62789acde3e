/*
 * Turns a packed value into a RangeSource taken from RangeSource.DEFAULT, but only when the value
 * lies within that default's start and end bounds. When the value is out of range, toRangeSource
 * throws OutOfRangeException and toRangeSourceOrNull returns null.
 */
package app.ui

class FormatRange(val packed: Long, val flags: Int) : FlowSource2 {

    override fun toRangeSource(): RangeSource {
        val valid = RangeSource.DEFAULT
        // Both bounds are inclusive, so a packed value equal to start or end is accepted.
        if (packed >= valid.start().value && packed <= valid.end().value) {
            return valid.createAt(packed, flags)
        }
        // Decodes the prefix of the error message.
        val seed = (DecodeSeed.value() xor 0xffffbbeb.toInt()).toShort()
        val codePoints = IntArray("".length)
        val scanner = TextScanner("")
        var count = 0
        while (scanner.hasNext()) {
            val cp = scanner.next()
            val entry = CharDecoder.forward(cp = cp)
            val offset = entry.offsetOf(
                cp = cp)
            codePoints[count] = entry.encode(
                cp = 3 * seed + count + offset)
            count++
        }
        val prefix = String(codePoints, 0, count)
        // The message ends with the rejected packed value followed by a closing parenthesis.
        throw OutOfRangeException(StringBuilder(prefix).append(packed).append(')').toString())
    }

    override fun toRangeSourceOrNull(): RangeSource? {
        val valid = RangeSource.DEFAULT
        return if (packed >= valid.start().value && packed <= valid.end().value) {
            valid.createAt(packed, flags)
        } else {
            null
        }
    }
}
