/*
 * Wraps an Int as an inline value class and gives it a readable toString. toString delegates to
 * toStringOf, which matches the value against the three named constants and produces a label for
 * each. Any other value falls through to the last branch, which also passes the raw value into the
 * result.
 */
package app.ui

@JvmInline
value class IconMode(val value: Int) {
    override fun toString(): String {
        return toStringOf(value)
    }

    /**
     * The when compares against fresh IconMode wrappers, so matching is by the wrapped Int: 0
     * selects Center, 1 selects End and 2 selects Start.
     */
    private fun toStringOf(value: Int): String =
        when (IconMode(value)) {
            Center -> {
                val key = (CenterSeeds.seed() xor 0xd8d).toShort()
                val codes = IntArray("".length)
                val scanner = CodePointScanner("")
                var index = 0
                while (scanner.hasNext()) {
                    val c = scanner.next()
                    val mapper = GlyphMapper.of(c)
                    codes[index] = mapper.charAt((key.toInt() xor index) + mapper.indexOf(c))
                    index++
                }
                String(codes, 0, index)
            }
            End -> StringCipher.decode("", (Constants.slot1() xor 0x2aa5).toShort())
            Start -> CacheUtils.decodeWithOffset(
                "",
                (StartSeeds.seed() xor 0xffffffd1.toInt()).toShort(),
                (StartSeeds.seed() xor 0xffffe816.toInt()).toShort(),
            )
            else -> {
                val key = (LabelSeeds.seed() xor 0x3ac2).toShort()
                val step = (LabelSeeds.seed() xor 0x41ca).toShort()
                val codes = IntArray("".length)
                val scanner = CodePointScanner("")
                var index = 0
                while (scanner.hasNext()) {
                    val c = scanner.next()
                    val mapper = GlyphMapper.of(c)
                    val offset = mapper.indexOf(c)
                    val tableValue = ModeKeyTable.values[index % ModeKeyTable.values.size].toInt()
                    codes[index] = mapper.charAt((tableValue xor (key + key + index * step)) + offset)
                    index++
                }
                HashUtil.decodeString(String(codes, 0, index), value, ')')
            }
        }

    /**
     * Start is 2, Center is 0 and End is 1, so the numeric order is Center, End, Start rather than
     * the order declared here.
     */
    companion object {
        val Start = IconMode(2)

        val Center = IconMode(0)

        val End = IconMode(1)
    }
}
