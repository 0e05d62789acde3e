/*
 * Maps integer ids to LazyEntry objects through the map from LazyEntry.entryMap(). For an id with
 * no entry it builds an error message from the id and two computed strings, then throws
 * IllegalArgumentException.
 */
package app.ui

internal class LookupRegistry {
    /**
     * Re-read through entryMap().value on every access instead of being stored in a field.
     */
    private val entries: Map<Int, LazyEntry>
        get() = LazyEntry.entryMap().value

    operator fun get(id: Int): LazyEntry {
        val entry = entries[id]
        if (entry != null) return entry
        // Only reached on a miss, so the key and mask work runs just for unknown ids.
        val seed = LookupKeyProvider.key()
        val mask = (((-27262).inv() and seed) or (seed.inv() and 0x6a7d.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val value = codec.toValue(codePoint)
            val keyPart = KeyTable.values[index % KeyTable.values.size]
            val doubledMask = mask + mask
            // Uses (a and b) + (a or b), which equals a + b, so this is keyPart xor (doubledMask +
            // index).
            val shift = keyPart.toInt() xor ((doubledMask and index) + (doubledMask or index))
            codes[index] = codec.fromValue((shift and value) + (shift or value))
            // (index and 1) + (index or 1) equals index + 1, so the index advances by one each
            // pass.
            index = (index and 1) + (index or 1)
        }
        val message = ErrorMessages.format(
            id,
            String(codes, 0, index),
            StringDecoder.decode(
                "",
                (MessageKeyProvider.key() xor 0x3d4e).toShort(),
                (MessageKeyProvider.key() xor 0x5583).toShort(),
            ),
        )
        // Any unmapped id ends here, so callers get an exception, never null.
        throw IllegalArgumentException(message)
    }
}
