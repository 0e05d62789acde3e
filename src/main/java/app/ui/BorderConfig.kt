package app.ui

data class BorderConfig(
    val bold: Boolean,
    val color: ValueProducer<Unit>,
    val visible: Boolean,
    val shape: SuspendStore,
    val width: FloatDp,
) : AbstractKeyedHolder<BorderHolder>() {

    override fun createHolder(): BorderHolder {
        return BorderHolder(bold, color, visible, shape, width)
    }

    override fun bind(attachment: TransitionHolder2) {
        // Property names are decoded from obfuscated text at runtime.
        val s = (SeedSource.nextValue() xor 0xffffd2df.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CodePointCursor("")
        var i = 0
        while (nameCursor.hasNext()) {
            val codePoint = nameCursor.nextCodePoint()
            val shift = GlyphShift.of(codePoint)
            nameCodes[i] = shift.encode(shift.decode(codePoint) - (s + i))
            i++
        }
        attachment.name = String(nameCodes, 0, i)
        val value = attachment.canvas
        val s3 = (Seeds.nextValue() xor 0xffffcd0d.toInt()).toShort()
        val boldCodes = IntArray("".length)
        val boldCursor = CodePointCursor("")
        var i1 = 0
        while (boldCursor.hasNext()) {
            val codePoint = boldCursor.nextCodePoint()
            val shift = GlyphShift.of(codePoint)
            boldCodes[i1] = shift.encode((s3.toInt() xor i1) + shift.decode(codePoint))
            i1++
        }
        val boldKey = String(boldCodes, 0, i1)
        val wrapped = HashUtil.wrap(bold, value, boldKey, attachment)
        val s5 = (SlotStore.nextValue() xor 0x2edd).toShort()
        val colorCodes = IntArray("".length)
        val colorCursor = CodePointCursor("")
        var i2 = 0
        while (colorCursor.hasNext()) {
            val codePoint = colorCursor.nextCodePoint()
            val shift = GlyphShift.of(codePoint)
            colorCodes[i2] = shift.encode(
                shift.decode(codePoint) - (StringCrypt.keys[i2 % StringCrypt.keys.size].toInt() xor (s5 + i2))
            )
            i2++
        }
        wrapped.draw(String(colorCodes, 0, i2), color)
        val visibleTarget = attachment.canvas
        val s6 = (MaskSource.nextValue() xor 0xffffa8a1.toInt()).toShort()
        val s7 = (MaskSource.nextValue() xor 0xffffa69b.toInt()).toShort()
        val visibleCodes = IntArray("".length)
        val visibleCursor = CodePointCursor("")
        var i3 = 0
        while (visibleCursor.hasNext()) {
            val codePoint = visibleCursor.nextCodePoint()
            val shift = GlyphShift.of(codePoint)
            visibleCodes[i3] = shift.encode(s6 + i3 + shift.decode(codePoint) - s7)
            i3++
        }
        val visibleKey = String(visibleCodes, 0, i3)
        HashUtil.wrap(visible, visibleTarget, visibleKey, attachment)
            .draw(
                CryptoUtils.decodeString(
                    "",
                    (SaltSource.nextValue() xor 0x3be).toShort(),
                    (SaltSource.nextValue() xor 0x38a4).toShort()
                ),
                shape
            )
        attachment.canvas.draw(
            StringCrypt.decodeShort("", (OffsetSource.nextValue() xor 0xffffef8a.toInt()).toShort()),
            width
        )
    }

    override fun applyTo(holder: BorderHolder) {
        holder.color = color
        holder.visible = visible
        holder.shape = shape
        holder.width = width
        if (holder.bold != bold) {
            holder.bold = bold
            with(holder) { refresh() }
        }
    }

}
