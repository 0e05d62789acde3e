/*
 * Inline wrapper for an alignment code, with Start, Center and End holding 0, 1 and 2. toString
 * gives each of these, and any other code, its own decoded name, and each branch uses a separate
 * decoding helper.
 */
package app.ui

@JvmInline
value class TextAlignment(val value: Int) {
    override fun toString(): String {
        val c: String
        // Equality on this value class compares the wrapped Int, so any TextAlignment(0) matches
        // Start.
        if (this == Start) {
            val mask = (SeededRandom.value() xor 0xffffa245.toInt()).toShort()
            // The array is sized from the source length, and only the first index slots are later
            // turned into the string.
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            // decodes the name one code point at a time
            while (reader.hasNext()) {
                val code = reader.next()
                val entry = CharDecoder.entryFor(code)
                // Each code point is shifted up by three times the mask plus its position.
                codes[index] = entry.decodeChar(mask + mask + mask + index + entry.codeOf(code))
                index++
            }
            // Start returns from inside its branch, while the End branch and the fallback branch
            // both go through c.
            return String(codes, 0, index)
        } else if (this == Center) {
            return DigestHelper.decodeName("", (Constants.value() xor 25244).toShort(), (Constants.value() xor 15226).toShort())
        } else if (this == End) {
            val mask2 = (SeededRandom.value() xor 0xffffd36a.toInt()).toShort()
            val mask22 = (SeededRandom.value() xor 0xffffbb46.toInt()).toShort()
            val codes3 = IntArray("".length)
            val reader3 = CodePointReader("")
            var index3 = 0
            while (reader3.hasNext()) {
                val code = reader3.next()
                val entry = CharDecoder.entryFor(code)
                // End subtracts the position plus the first mask, then subtracts the second mask.
                codes3[index3] = entry.decodeChar(entry.codeOf(code) - (mask2 + index3) - mask22)
                index3++
            }
            c = String(codes3, 0, index3)
        } else {
            // Any code other than 0, 1 or 2 lands here.
            c = ZipEntryVerifier.decryptString("", (Constants.value() xor 7390).toShort())
        }
        return c
    }

    companion object {
        val Start: TextAlignment = TextAlignment(0)
        val Center: TextAlignment = TextAlignment(1)
        val End: TextAlignment = TextAlignment(2)
    }
}
