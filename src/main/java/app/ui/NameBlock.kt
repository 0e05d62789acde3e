/*
 * Function object that fills a TransitionHolder2. It sets buildString to text decoded from keys
 * made from SeedGenerator, and sets priority to the stored name.
 */
package app.ui

class NameBlock(
    @JvmField val name: String
) : SingleArgFunction<TransitionHolder2, Unit> {

    override fun invoke(block: TransitionHolder2) {
        configure(block)
    }

    fun configure(block: TransitionHolder2) {
        val keyA = (SeedGenerator.seed() xor 0xffffa0da.toInt()).toShort()
        val keyB = (SeedGenerator.seed() xor 0xffffcd9b.toInt()).toShort()
        // Decodes the embedded text code point by code point.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val shifter = GlyphShifter.forCodePoint(codePoint)
            // The shift at a given position is (position times keyB) XOR keyA, so at position 0 it
            // is just keyA.
            codes[count] = shifter.toCodePoint(((count * keyB) xor keyA.toInt()) + shifter.fromCodePoint(codePoint))
            count++
        }
        // Only the first count entries of codes form the string.
        with(block) {
            buildString = String(codes, 0, count)
            priority = this@NameBlock.name
        }
    }
}
