/*
 * Adapts a Long-valued provider to the Marker25 contract. It reads source.value afresh on every
 * toLong() call or value access, and builds a text form around the provider.
 */
package app.ui

class LongStateHolder(
    @JvmField val source: ValueProvider3<Long>,
) : Marker25 {
    override fun toLong(): Long =
        source.value

    override fun toString(): String {
        val prefixSeed = (Constants.value() xor 0x5bad).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodeReader("")
        var prefixLength = 0
        while (prefixReader.hasNext()) {
            val code = prefixReader.nextCode()
            val codec = CharCodec.of(code)
            // Each code point is shifted down by the seed xor its index, so at index 2 the shift
            // is prefixSeed xor 2.
            prefixCodes[prefixLength] = codec.fromValue(codec.toValue(code) - (prefixSeed.toInt() xor prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        val builder = StringBuilder(prefix).append(source)
        // Unlike the prefix seed, this seed comes from PcgRandom each time toString runs.
        val suffixSeed = (PcgRandom.nextValue() xor 0xffffc1a4.toInt()).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodeReader("")
        var suffixLength = 0
        while (suffixReader.hasNext()) {
            val code = suffixReader.nextCode()
            val codec = CharCodec.of(code)
            // Each code point is shifted up by twice the seed plus its index; at index 3 the shift
            // is suffixSeed + suffixSeed + 3.
            suffixCodes[suffixLength] = codec.fromValue(suffixSeed + suffixSeed + suffixLength + codec.toValue(code))
            suffixLength++
        }
        // Appends this holder's hashCode(), which the class does not override.
        return builder.append(String(suffixCodes, 0, suffixLength)).append(hashCode()).toString()
    }

    companion object {
        @JvmField
        val DEFAULT: Int = 0
    }

    override val value: Long
        get() = source.value
}
