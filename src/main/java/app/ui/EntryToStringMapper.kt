/*
 * Turns a map entry keyed by an EntryKey into text by joining a decoded prefix, the key's name, a
 * decoded separator and the value's text. Both decoded parts come from code-point loops keyed by
 * seed values. The mapper holds no state, so the shared INSTANCE can serve every caller.
 */
package app.ui

class EntryToStringMapper : Lambda<CharSequence>(1), Function1<Map.Entry<EntryKey<*>, Any?>, CharSequence> {
    override fun invoke(entry: Map.Entry<EntryKey<*>, Any?>): CharSequence {
        val v = entry.value
        // ByteArray values go through ArrayFill.decode with a key from KeyTable.decodeLegacy; any
        // other value, null included, uses toString, which gives "null" for null.
        val valStr = if (v is ByteArray) ArrayFill.decode(KeyTable.decodeLegacy("", (SeedGenerator.value() xor 0xffffee8b.toInt()).toShort()), v, 0, 56).toString() else entry.value.toString()

        val firstKey = (KeySeed.value() xor 0x631f).toShort()
        val firstCodes = IntArray("".length)
        val firstReader = CodePointReader("")
        var firstLength = 0
        while (firstReader.hasNext()) {
            val codePoint = firstReader.next()
            val codec = CharCodec.forChar(codePoint)
            // Adds the key xor the index to each code point, so at index 3 with key k the shift is
            // k xor 3.
            firstCodes[firstLength] = codec.fromInt((firstKey.toInt() xor firstLength) + codec.toInt(codePoint))
            firstLength++
        }
        val builder = StringBuilder(String(firstCodes, 0, firstLength)).append(entry.key.name())

        val secondKey = (MaskSeed.value() xor 0xffffa6f7.toInt()).toShort()
        val secondCodes = IntArray("".length)
        val secondReader = CodePointReader("")
        var secondLength = 0
        while (secondReader.hasNext()) {
            val codePoint = secondReader.next()
            val codec = CharCodec.forChar(codePoint)
            // Subtracts the KeyTable.mask entry at this index, cycled by the mask size, xor the
            // key plus the index.
            secondCodes[secondLength] = codec.fromInt(
                codec.toInt(codePoint) - (KeyTable.mask[secondLength % KeyTable.mask.size].toInt() xor (secondKey + secondLength))
            )
            secondLength++
        }
        return builder.append(String(secondCodes, 0, secondLength)).append(valStr).toString()
    }

    companion object {
        @JvmField
        val INSTANCE = EntryToStringMapper()
    }
}
