/*
 * Wraps a content reference as a keyed holder with a ChildrenPainter. createPainter builds a
 * painter from the content, and fill pushes the same content into an existing painter. toString
 * renders a decoded prefix, then the content, then a closing parenthesis.
 */
package app.ui

data class Operand(val content: ContentRef<*>) : AbstractKeyedHolder<ChildrenPainter>() {
    override fun fill(painter: ChildrenPainter) {
        painter.setContent(content)
    }

    override fun createPainter(): ChildrenPainter {
        return ChildrenPainter(content)
    }

    /**
     * The written text does not depend on content, so every Operand writes the same value.
     */
    override fun applyTo(store: TransitionHolder2) {
        store.write(
            DigestHelper.decodeText(
                "",
                (TextSeed.value() xor 0xffffb9e2.toInt()).toShort(),
                (TextSeed.value() xor 0xffffb856.toInt()).toShort()
            )
        )
    }

    override fun toString(): String {
        // Decodes the stored prefix one code point at a time
        val key = (TextSeed.value() xor 0xffff876c.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code is lowered by the key plus its index, so the shift grows by one per code
            // point; with key 5 the third point (index 2) drops by 7.
            codes[count] = codec.fromCode(codec.toCode(codePoint) - (key + count))
            count++
        }
        val prefix = String(codes, 0, count)
        return buildString {
            append(prefix)
            append(content)
            append(")")
        }
    }
}
