/*
 * A percentage from 0 to 100 that resolves against the first component of a packed float pair and
 * formats itself with a trailing percent sign.
 */
package app.ui

internal data class Percent(private val value: Float) : FloatProvider4, Repository2 {
    init {
        // Both 0 and 100 pass this check, and NaN passes too because both comparisons are false.
        // Anything else is reported through ArgumentErrors with the message built below.
        if (value < 0.0f || value > 100.0f) {
            // Decode the string one code point at a time
            val key = (RandomSource2.nextInt() xor 0x548a).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + count))
                count++
            }
            ArgumentErrors.report(String(codePoints, 0, count))
        }
    }

    override fun resolve(pair: Long, density: Density): Float {
        // For example, 25 percent of a first value of 200 gives 50. The density argument is not
        // used.
        return (value / 100f) * FloatPair.getFirst(pair)
    }

    override fun describe(): String {
        return StringBuilder().let { sb ->
            sb.appendFloatAndChar(value, '%')
            sb.toString()
        }
    }

    override fun toString(): String {
        val builder = StringBuilder(LabelDecoder.decode("", (SeedGenerator2.nextSeed() xor 0x2056).toShort()))
        val percent = value
        return builder.appendFloatAndString(SymbolDecoder.decode("", (RandomSource2.nextInt() xor 0x3f4a).toShort()), percent)
    }

}
