/*
 * Pairs a spec with an index; equality requires both to match, and the text form joins a prefix,
 * the spec, a suffix, the index and ')'.
 */
package app.ui

data class ModeKey(
    val spec: ModeSpec,
    val index: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeKey) return false
        // Objects2.equals handles spec comparison.
        if (!Objects2.equals(spec, other.spec)) return false
        if (index != other.index) return false
        return true
    }

    override fun hashCode(): Int {
        var result = spec.hashCode()
        // Hash mixes spec and index by 31; a spec hash of 10 and index 2 give 312.
        result = result * 31 + index.hashCode()
        return result
    }

    override fun toString(): String {
        val prefix = "".addIntsToString(
            (Seeds.key() xor 0xffffd6e7.toInt()).toShort(),
            (Seeds.key() xor 0xffffe07f.toInt()).toShort()
        ) + spec
        val key = (SeededRandom.key() xor 0xffffdfe9.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val mapper = CharMapper.of(code)
            // Each code point is shifted by key plus its position, with no offset, then re-encoded
            // by its own mapper.
            codes[count] = mapper.encode(key + count + mapper.decode(code))
            count++
        }
        return prefix + String(codes, 0, count) + index + ')'
    }
}
