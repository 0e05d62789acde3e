/*
 * Holds two strings that are each computed once, when the object first initialises. Kotlin runs
 * the property initialiser and then the init block in the order they are declared, so first is
 * built, and takes its seed, before second.
 */
package app.ui

object Strings {
    @JvmField
    val first: String = StringDecoder.decodeString(
        "",
        (Seeds.nextSeed() xor (0x503c3c1c xor 0xafc3c207.toInt())).toShort()
    )

    @JvmField
    val second: String

    init {
        val state = RandomSource2.advanceState()
        val mask = ((-1341931912).inv() and 0x7b045fcc) or (2063884236.inv() and 0xb003be78.toInt())
        val seed = mask xor state
        val scaleSeed = RandomSource.nextValue() xor 0x70f63079
        val offset = (seed xor StateSource.current()).toShort()
        val scale = (scaleSeed xor StateSource.current()).toShort()

        // Decode the encoded text point by point
        val chars = IntArray("".length)
        val cursor = CodePointIterator("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = CharMapper.of(codePoint)
            val code = mapper.toCode(codePoint)
            // Indexing modulo the key table size reuses the key entries in a cycle when the text
            // is longer than the table.
            val keyPart = KeyTable.keys[index % KeyTable.keys.size]
            // The shift grows by scale at each position, starting from offset at index 0.
            val shift = index * scale + offset
            chars[index] = mapper.fromCode(code - (keyPart.toInt() xor shift))
            index++
        }
        second = String(chars, 0, index)
    }
}
