/*
 * Holds six text constants, each built once by its run block when the object is first initialized,
 * in declaration order. Each block mixes values from SlotStore, SeedSource, SeedGenerator or
 * SaltSource with constants into short keys. It then either passes those keys to a decoder or
 * shifts each code point of a literal itself. Reordering the properties reorders those source
 * calls.
 */
package app.ui

// Each value is decoded from an obfuscated literal when the object is first loaded.
object StringTable {
    @JvmField
    val prefixText: String = run {
        val mask = SlotStore.next() xor (0x24474a4e xor 0x5ddeeb49)
        val seed = SeedSource.next()
        CryptoUtil.decode(
            "",
            (seed xor mask).toShort(),
            (SeedSource.next() xor (0x585cd22b xor 0xa7a30e01.toInt())).toShort(),
        )
    }

    @JvmField
    val bodyText: String = run {
        val slot = SlotStore.next()
        val mask = slot xor 0x7999fc9e
        val stepMask = 0x737b7912 xor 0x8c84bac8.toInt()
        val base = (SeedGenerator.next() xor mask).toShort()
        val step = (SeedGenerator.next() xor stepMask).toShort()
        // The array is sized by UTF-16 length. A supplementary code point takes two chars but one
        // slot, so count can end lower, and only the first count entries form the string.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val table = CodePointTable.of(codePoint)
            val value = table.toValue(codePoint)
            val key = KeyTable.keys[count % KeyTable.keys.size]
            // The shift grows by step at each position: with base 1 and step 2, position 3 gives 1
            // + 1 + 3 * 2 = 8. That is then xored with a key taken from KeyTable.keys in turn by
            // position.
            val shifted = base + base + count * step
            codes[count] = table.fromValue((shifted xor key.toInt()) + value)
            count++
        }
        String(codes, 0, count)
    }

    @JvmField
    val headerText: String = run {
        val mask = (0x70a7f86 xor 0x6025fb1b) xor 0x98d028a9.toInt()
        val base = (mask xor SeedSource.next()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val table = CodePointTable.of(codePoint)
            val value = table.toValue(codePoint)
            val offset = base + base
            // Takes away a linear shift from each value: twice base plus the position.
            codes[count] = table.fromValue(value - (offset + count))
            count++
        }
        String(codes, 0, count)
    }

    @JvmField
    val footerText: String = run {
        val mask = SeedGenerator.next() xor (0x611eea98 xor 0x55e6b0fe)
        KeyCodec.decode("", (SaltSource.next() xor mask).toShort())
    }

    @JvmField
    val labelText: String = run {
        val slot = SlotStore.next()
        val mask = 0x58df6d8d xor 0x2146c08b
        StringDecoder.decode("", (SeedGenerator.next() xor (mask xor slot)).toShort())
    }

    @JvmField
    val noteText: String = run {
        val baseMask = ((-2001655260).inv() and 0x774edd03) or (2001657091.inv() and 0x88b12a24.toInt())
        val stepMask = 0x365f4723 xor 0x76945ad
        val base = (SaltSource.next() xor baseMask).toShort()
        val step = (SaltSource.next() xor (stepMask xor 0xcec9ea3d.toInt())).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val table = CodePointTable.of(codePoint)
            val value = table.toValue(codePoint)
            // Adds base, step and the position to each value; with base 1 and step 2, position 3
            // adds 6.
            codes[count] = table.fromValue(base + count + value + step)
            count++
        }
        String(codes, 0, count)
    }
}
