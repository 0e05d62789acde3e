/*
 * Holds a string map whose equality and hash depend only on that map. `toString` places the map
 * between a prefix and a suffix that are both built at runtime from seed values.
 */
package app.ui

data class Headers(val map: Map<String, String>) : Tag2 {
    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode("", (SeededRandom.current() xor 0xFFFFF856.toInt()).toShort(), ((0x4EEB and SeededRandom.current()) or (SeededRandom.current().inv() and 0x4EEB.inv())).toShort())).append(map)
        val seed = Seeds.currentSeed()
        // This expression equals `(seed xor 0x6727).inv()`, a bitwise XNOR of the seed with the
        // constant, truncated to 16 bits.
        val key = ((0x6727 and seed) or (seed.inv() and 0x6727.inv())).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        // Decodes the suffix code point by code point.
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The output adds `key` plus the position to each decoded point, so the same character
            // yields different output at different positions.
            codePoints[index] = codec.encode(key + index + codec.decode(codePoint))
            index++
        }
        return builder.append(String(codePoints, 0, index)).toString()
    }
    
    /**
     * Hashing only the map keeps this consistent with `equals`, which also compares only the map.
     */
    override fun hashCode(): Int {
        return map.hashCode()
    }
    
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Headers -> false
            // Standard `Map` equality compares entries, so two maps with the same pairs in a
            // different order are equal.
            !map.equals(other.map) -> false
            else -> true
        }
    }
}
