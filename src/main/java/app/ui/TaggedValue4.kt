/*
 * Holds an integer code and a label, and renders them as text made of a computed prefix, the code,
 * a separator, the label and a suffix.
 */
package app.ui

@ClassMarker
data class TaggedValue4(override val code: Int, override val label: String) : ComponentBase() {

    override fun toString(): String {
        // Each prefix code point is shifted down by key + key + i, where key comes from PrefixKey
        // and i counts code points, so the shift grows by one per character.
        val key = (PrefixKey.value() xor 0xffffaf55.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.entryFor(codePoint)
            codes[i] = decoder.fromCode(decoder.toCode(codePoint) - (key + key + i))
            i++
        }
        val prefix = String(codes, 0, i)
        // The append order is fixed: prefix, code, separator, label, then suffix; the separator
        // and the suffix each come from their own decoder with their own key value.
        val builder = StringBuilder(prefix).append(code)
        val separatorKey = SeparatorKey.value()
        val withLabel = builder.append(ShortKeyDecoder.decode("",
                (((-320).inv() and separatorKey) or (separatorKey.inv() and 0x13f.inv())).toShort())).append(label)
        val suffixKey = SuffixKey.value()
        return withLabel.append(MaskedDecoder.decode("",
                ((suffixKey or 0xffff885e.toInt()) and (suffixKey.inv() or (-30626).inv())).toShort())).toString()
    }
}
