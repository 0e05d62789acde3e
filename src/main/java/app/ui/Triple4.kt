/*
 * Holds three values and renders them as a decoded prefix, then first, second and third with one
 * decoded separator between them, then ')'.
 */
package app.ui

class Triple4(val first: LeadItem, val second: FlowItem, val third: Any? = null) {
    override fun toString(): String = buildString {
        append(StringCrypt.decodeLegacy("", (LabelSeed.value() xor 0x2fe).toShort()))
        append(first)
        // Decoded once and reused for both gaps.
        val separator = StringDecoder3.decrypt(
            "",
            (SeparatorSeed.value() xor 0xffffb61d.toInt()).toShort(),
            (SeparatorSeed.value() xor 0xffffc088.toInt()).toShort()
        )
        append(separator)
        append(second)
        append(separator)
        append(third)
        append(')')
    }
}
