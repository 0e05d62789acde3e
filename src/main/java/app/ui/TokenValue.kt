/*
 * A RowTransform that delegates to IntDistributor.distribute, placing its value between the two
 * integer arguments. The value must be positive.
 */
package app.ui

class TokenValue(
    val value: Int,
) : RowTransform {
    init {
        // Zero or negative values are rejected. A message is built from a key table combined with
        // a seed-derived base and step, then passed to failIllegalArgument.
        if (value <= 0) {
            val base = (Constants.seedA() xor 0x2728).toShort()
            val step = (Constants.seedA() xor 0x29bd).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasMore()) {
                val c = reader.read()
                val codec = GlyphCodec.forCode(c)
                val plain = codec.decode(c)
                codes[n] = codec.encode(
                    (StringCrypt.key[n % StringCrypt.key.size].toInt() xor (base + base + n * step)) + plain
                )
                n++
            }
            failIllegalArgument(String(codes, 0, n))
        }
    }
    /**
     * Equality uses value alone. hashCode negates it, so equal instances hash alike; for example,
     * 3 hashes to -3.
     */
    override fun equals(other: Any?): Boolean = other is TokenValue && value == other.value
    override fun hashCode(): Int = -value
    override fun transform(p0: Density, p1: Int, p2: Int): IntArray {
        return IntDistributor.distribute(p1, value, p2)
    }
}
