/*
 * Holds a list of strings as a ValueBase value. toString joins a decoded prefix, the list and a
 * decoded suffix. dispatch maps numeric ids to equals, hashCode or toString.
 */
package app.ui

data class StringListValue(
    val list: List<String>,
) : ValueBase(null) {
    // Dispatches an operation id to equals, hashCode or toString.
    fun dispatch(id: Int, vararg args: Any?): Any? =
        when (id % (0x866613cd.toInt() xor SeedSource3.value())) {
            // args must hold at least one element here, or indexing throws.
            642 -> equals(args[0])
            1175 -> hashCode()
            2353 -> toString()
            else -> null
        }

    override fun toString(): String {
        // Decode the obfuscated prefix.
        val seed = SeedSource4.value()
        val shift = (((-25427).inv() and seed) or (seed.inv() and 0x6352.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val shifter = CharShifter.of(c)
            val offset = shifter.offset(c)
            // Each code point is moved from its offset in the shifter's range by twice the shift
            // plus its position.
            codes[count] = shifter.fromOffset(shift + shift + count + offset)
            count++
        }
        // The prefix, the list's own string form and the suffix are joined in that order.
        val builder = StringBuilder(String(codes, 0, count)).append(list)
        val suffixShift = (SeedSource5.value() xor 0xffff9b76.toInt()).toShort()
        val suffixSeed = SeedSource5.value()
        return builder.append(
            TextDecoder2.decode(
                "",
                suffixShift,
                ((suffixSeed or 0xfffff7d5.toInt()) and (suffixSeed.inv() or (-2091).inv())).toShort(),
            )
        ).toString()
    }
}
