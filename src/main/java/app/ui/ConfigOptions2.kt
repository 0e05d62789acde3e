/*
 * Immutable settings holder for an enabled flag, version info and a text block, with two shared
 * presets that differ only in the flag. Its toString builds a multi-line report by placing decoded
 * labels around the three fields, with one shared indent for the version and block sections. The
 * private decodeString helper turns each encoded label into text by mapping every character
 * through a shift.
 */
package app.ui

class ConfigOptions2(
    val enabled: Boolean,
    val version: VersionInfo,
    val block: TextBlock,
) {
    companion object {
        val DISABLED = ConfigOptions2(
            false,
            VersionInfo.DEFAULT.getService(),
            TextBlock.companion.create()
        )
        val ENABLED = ConfigOptions2(true, VersionInfo.DEFAULT.getService(), TextBlock.companion.create())
    }

    /**
     * Sections go in a fixed order: prefix, enabled, label, indented version, label, label,
     * indented block, footer and closing piece; each key is computed just before its label is
     * decoded.
     */
    override fun toString(): String {
        val prefixBase = (PrefixKey.value() xor 351).toShort()
        val prefixOffset = (PrefixKey.value() xor 0x49cf).toShort()
        // This shift adds the index once, so each later output character moves one step further
        // from its input than the one before.
        val builder = BuilderFactory.newBuilder(
            decodeString("") { index, code -> prefixBase + index + code - prefixOffset }
        )
        builder.append(enabled)

        val suffixBase = (SuffixKey.value() xor 0xffff8227.toInt()).toShort()
        val suffixStep = (SuffixKey.value() xor 0xffffee1c.toInt()).toShort()
        builder.append(
            decodeString("") { index, code ->
                val tableValue = StringDecoder.KEY_TABLE[index % StringDecoder.KEY_TABLE.size].toInt()
                (tableValue xor (suffixBase + suffixBase + index * suffixStep)) + code
            }
        )

        val indent = StringDecoder.decode("", (DispatchKey.value() xor 0x2760).toShort())
        version.appendTo(builder, indent).append('\n')

        val versionMask = (VersionKey.value() xor -17975).toShort()
        builder.append(decodeString("") { index, code -> code - (index xor versionMask.toInt()) })
        builder.append('\n')

        val blockBase = (BlockKey.value() xor 0xffffa581.toInt()).toShort()
        builder.append(decodeString("") { index, code -> blockBase + blockBase + index + code })
        builder.append('\n')

        block.appendTo(builder, indent).append('\n')
        return builder.append(
            PairDecoder.decode(
                "",
                (FooterKey.value() xor 0xffffd36b.toInt()).toShort(),
                (FooterKey.value() xor 0xffffa372.toInt()).toShort()
            )
        )
            .append('\n')
            .append(ShortDecoder.decode("", (PrefixKey.value() xor 0x2180).toShort()))
            .toString()
    }

    // Decodes an encoded literal code point by code point; shift maps (index, code) to the output code.
    private inline fun decodeString(encoded: String, shift: (index: Int, code: Int) -> Int): String {
        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // surrogate pairs leave unused slots that count trims off.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codePoints[count] = codec.fromInt(shift(count, codec.toInt(codePoint)))
            count++
        }
        return String(codePoints, 0, count)
    }
}
