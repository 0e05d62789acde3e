package app.ui

data class ValueHolder2(val transformer: Transformer2) : ModeConstants3() {

    override fun toString(): String {
        val k1 = (PcgRandom.next() xor 0xffffba01.toInt()).toShort()
        val k2 = (PcgRandom.next() xor 0xffffc7cb.toInt()).toShort()
        val encoded = buildString {
            val seq = ""
            val buf = IntArray(seq.length)
            var i = 0
            val cur = StringCursor(seq)
            while (cur.hasNext()) {
                val cp = cur.nextCodePoint()
                val dec = CharDecoder.of(cp)
                val a = k1 + k1
                val offset = i * k2
                val sub = a + offset
                val base = StringCrypt.table[i % StringCrypt.table.size].toInt()
                val mixed = base xor sub
                val shift = dec.offset(cp)
                val charInt = mixed + shift
                val unit = dec.decode(charInt)
                buf[i] = unit
                i++
            }
            append(String(buf, 0, i))
        }
        return encoded + transformer + ")"
    }

    override fun measure(
        value: Int,
        direction: LayoutDirection,
        item: Item4,
        flags: Int,
    ) = transformer.measure(0, value, direction)
}
