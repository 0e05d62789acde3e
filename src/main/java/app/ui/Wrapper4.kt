/*
 * Wraps a TransactionBatch in a data class whose toString returns a prefix, the batch's own text
 * and a suffix. Both prefix and suffix are rebuilt from seeds on every call instead of being held
 * as literals.
 */
package app.ui

data class Wrapper4(val batch: TransactionBatch) {
    override fun toString(): String {
        // The text around the value is kept encoded and is rebuilt code point by code point.
        val prefixBase = (Seeds.nextSeed() xor 0xffffa20a.toInt()).toShort()
        // The XOR result is inverted before narrowing to Short, so prefixShift is its bitwise
        // complement.
        val prefixShift = (Seeds.nextSeed() xor 0x239c).inv().toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            val offset = mapper.toOffset(codePoint)
            // Each offset is moved by prefixBase plus the index, minus prefixShift.
            prefixCodes[prefixLength] = mapper.fromOffset(prefixBase + prefixLength + offset - prefixShift)
            prefixLength++
        }
        // batch is appended through StringBuilder.append(Any), so its own toString supplies the
        // middle text.
        val builder = StringBuilder(String(prefixCodes, 0, prefixLength)).append(batch)
        // The suffix draws its seeds from PcgRandom instead of Seeds, so the two halves use
        // separate sources.
        val suffixBase = (PcgRandom.nextValue() xor 0xffffc603.toInt()).toShort()
        val suffixStep = (PcgRandom.nextValue() xor 0x6811).inv().toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixLength = 0
        while (suffixReader.hasMore()) {
            val codePoint = suffixReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            val offset = mapper.toOffset(codePoint)
            val key = KeyTable.keys[suffixLength % KeyTable.keys.size]
            suffixCodes[suffixLength] =
                mapper.fromOffset(((suffixBase + suffixBase + suffixLength * suffixStep) xor key.toInt()) + offset)
            suffixLength++
        }
        return builder.append(String(suffixCodes, 0, suffixLength)).toString()
    }
}
