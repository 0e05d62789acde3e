/*
 * A data class holding a count, an enabled flag and an index. Its toString rebuilds four literal
 * pieces and interleaves them with the property values. Three pieces are restored by loops that
 * map each code point through a GlyphCodec, apply a seed-derived shift and encode it back. The
 * label is decoded by PairDecoder. The text is built as prefix, count, label, enabled and
 * separator. The suffix and index then go to appendClosing, whose result is returned.
 */
package app.ui

data class FlagTriple(val count: Int, val enabled: Boolean, val index: Int) {
    override fun toString(): String {
        // In the prefix, each code point gets position times step, XORed with the key, added to
        // its decoded value.
        val prefixKey = (PrefixSeed.seedA() xor 0xffffa204.toInt()).toShort()
        val prefixStep = (PrefixSeed.seedA() xor 0xffffb0ea.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasMore()) {
            val c = prefixReader.read()
            val codec = GlyphCodec.forCode(c)
            codes@ run {
                prefixCodes[prefixLength] = codec.encode(codec.decode(c) + ((prefixLength * prefixStep) xor prefixKey.toInt()))
            }
            prefixLength++
        }
        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(count)
        val labelSeed = LabelSeed.seedA()
        // The label between count and enabled uses two seed-derived keys passed to PairDecoder
        // instead of a local loop.
        val withEnabled = builder.append(
            PairDecoder.decode(
                "",
                (labelSeed xor 0x2758).inv().toShort(),
                (LabelSeed.seedA() xor 0xffff84e7.toInt()).toShort()
            )
        ).append(enabled)

        val separatorKey = (SeparatorSeed.seedA() xor 0xffffdaf6.toInt()).toShort()
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var separatorLength = 0
        while (separatorReader.hasMore()) {
            val c = separatorReader.read()
            val codec = GlyphCodec.forCode(c)
            // The separator shift is the key plus the position, added to the decoded value.
            separatorCodes[separatorLength] = codec.encode(separatorKey + separatorLength + codec.decode(c))
            separatorLength++
        }
        val withSeparator = withEnabled.append(String(separatorCodes, 0, separatorLength))

        val suffixKey = (DefaultValues.seedA() xor 0xfffff6d3.toInt()).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixLength = 0
        while (suffixReader.hasMore()) {
            val c = suffixReader.read()
            val codec = GlyphCodec.forCode(c)
            // The suffix shift is subtracted: three times the key plus the position. For example,
            // at position 2 with a key of 5 it subtracts 17.
            suffixCodes[suffixLength] = codec.encode(codec.decode(c) - (suffixKey + suffixKey + suffixKey + suffixLength))
            suffixLength++
        }
        return StringBuilders.appendClosing(withSeparator, String(suffixCodes, 0, suffixLength), index)
    }
}
