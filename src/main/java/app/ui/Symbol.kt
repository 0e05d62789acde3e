/*
 * Wraps a text string and offers seven predefined instances. Each is built once, during companion
 * initialization, by transforming a character sequence with keys taken from seed functions. NONE
 * is an integer constant of zero. Companion values initialize from top to bottom, so the seed
 * functions are called in declaration order.
 */
package app.ui

public class Symbol(val text: String) {
    public companion object {
        public val FIRST: Symbol = run {
            // shift is drawn from SeedGenerator2.next before step, so swapping these lines changes
            // both keys.
            val shift = (SeedGenerator2.next() xor 30921).toShort()
            val step = (SeedGenerator2.next() xor 2957).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val glyph = GlyphMap.of(code)
                // Because xor binds looser than arithmetic, each code point is lowered by the
                // table entry at index count modulo the table size, xored with count times step
                // plus shift.
                chars[count] = glyph.fromCode(glyph.toCode(code) - (StringCRC.table[count % StringCRC.table.size] xor count * step + shift))
                count++
            }
            // Only the first count slots were filled, so the string takes just that prefix.
            Symbol(String(chars, 0, count))
        }

        public val SECOND: Symbol = Symbol(RuntimeChecks.decodeSingle("", (Seeds.seed1() xor 33560).toShort()))

        public val THIRD: Symbol = Symbol(TextDecoder.decode("", (PcgRandom.next() xor 50579).toShort(), (PcgRandom.next() xor 54766).toShort()))

        public val FOURTH: Symbol = Symbol(RuntimeChecks.decode("", (SeedSource.next() xor 46161).toShort(), (SeedSource.next() xor 40500).toShort()))

        public val FIFTH: Symbol = run {
            val shift = (SeedGenerator2.next() xor 32606).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val glyph = GlyphMap.of(code)
                // FIFTH raises each code point by shift plus its index.
                chars[count] = glyph.fromCode(shift + count + glyph.toCode(code))
                count++
            }
            Symbol(String(chars, 0, count))
        }

        public val SIXTH: Symbol = Symbol(StringCRC.removeMatching("", (SeedGenerator.seedB() xor 56609).toShort()))

        public val SEVENTH: Symbol = Symbol(NameDecoder.decode("", (SlotStore.slot1() xor 5526).toShort(), (SlotStore.slot1() xor 32602).toShort()))

        public const val NONE: Int = 0
    }
}
