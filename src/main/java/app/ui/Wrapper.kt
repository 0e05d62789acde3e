/*
 * Data class holding one ButtonType. Equality and hashing come from the generated members, while
 * toString wraps the value between a prefix and a suffix computed on each call.
 */
package app.ui

public data class Wrapper(public val value: ButtonType) : Element {
    /**
     * Both the prefix and the suffix are rebuilt every time toString is called; nothing is cached.
     */
    override fun toString(): String {
        val typeValue = value
        val prefixStart = (LabelKey.value() xor 0xffff80c6.toInt()).toShort()
        val prefixStep = (LabelKey.value() xor 0xffffa411.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var prefixLength = 0
        while (prefixReader.hasMore()) {
            val point = prefixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(point)
            val code = codec.toCode(point)
            // Each prefix code is lowered by the start term plus its index, and then by the step
            // term.
            prefixCodes[prefixLength] = codec.fromCode(code - (prefixStart + prefixLength) - prefixStep)
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)
        // StringBuilder.append(Any) takes the middle text from the ButtonType's own toString.
        val builder = StringBuilder(prefix).append(typeValue)

        val suffixKey = (GroupKey.value() xor 0x3212).toShort()
        val suffixCodes = IntArray("".length)
        val suffixReader = CodePointReader("")
        var suffixLength = 0
        while (suffixReader.hasMore()) {
            val point = suffixReader.nextCodePoint()
            val codec = CharCodec.forCodePoint(point)
            val code = codec.toCode(point)
            // Each suffix code is raised by the key plus its index, unlike the prefix, which
            // subtracts.
            suffixCodes[suffixLength] = codec.fromCode(suffixKey + suffixLength + code)
            suffixLength++
        }
        return builder.append(String(suffixCodes, 0, suffixLength)).toString()
    }
}
