/*
 * Builds a name by placing the given text between a decoded leading part and a decoded trailing
 * part, joined with StringTemplates.combine. resolve simply calls decodeName.
 */
package app.ui

object NameResolver {
    @JvmStatic
    public fun decodeName(encoded: String): String {
        val mask = (SeedGenerator2.value() xor 0xcd3).toShort()
        val leadingCodes = IntArray("".length)
        val leadingReader = CodePointReader("")
        var i0 = 0
        while (leadingReader.hasNext()) {
            val code = leadingReader.next()
            val entry = CharDecoder.entryFor(code)
            // Each code point is shifted down by twice the mask plus its position before being
            // mapped back to a character.
            leadingCodes[i0] = entry.decodeChar(entry.codeOf(code) - (mask + mask + i0))
            i0++
        }
        // Only the first i0 slots are kept, because a surrogate pair is read as one code point and
        // leaves the array's tail unused.
        val leading = String(leadingCodes, 0, i0)
        val key = (SeedGenerator.value() xor 0xffffb06e.toInt()).toShort()
        val trailingCodes = IntArray("".length)
        val trailingReader = CodePointReader("")
        var i1 = 0
        while (trailingReader.hasNext()) {
            val code = trailingReader.next()
            val entry = CharDecoder.entryFor(code)
            // This shift is the key xor'd with the position, not a sum.
            trailingCodes[i1] = entry.decodeChar(entry.codeOf(code) - (key.toInt() xor i1))
            i1++
        }
        return StringTemplates.combine(leading, encoded, String(trailingCodes, 0, i1))
    }

    @JvmStatic
    public fun resolve(value: String): String {
        return decodeName(value)
    }
}
