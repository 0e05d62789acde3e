package app.ui

internal data class Size22(val width: Float, val height: Float) : ShapeNode() {
    override fun toString(): String {
        val shift = (ShiftSeed.value() xor 0xffffcd6d.toInt()).toShort()
        val step = (ShiftSeed.value() xor 0xffffb8ba.toInt()).toShort()
        val prefixCodes = IntArray("".length)
        val prefixReader = CodePointReader("")
        var i = 0
        while (prefixReader.hasMore()) {
            val codePoint = prefixReader.nextCodePoint()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            val ordinal = mapper.toOrdinal(codePoint)
            prefixCodes[i] = mapper.fromOrdinal((KeyTable.KEYS[i % KeyTable.KEYS.size].toInt() xor (shift + shift + i * step)) + ordinal)
            i++
        }
        val builder = StringBuilder(String(prefixCodes, 0, i)).append(width)
        val separatorShift = (OffsetSeed.value() xor 0xfffff0cd.toInt()).toShort()
        val separatorCodes = IntArray("".length)
        val separatorReader = CodePointReader("")
        var j = 0
        while (separatorReader.hasMore()) {
            val codePoint = separatorReader.nextCodePoint()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            separatorCodes[j] = mapper.fromOrdinal(mapper.toOrdinal(codePoint) - (separatorShift + separatorShift + j))
            j++
        }
        return StringOutlines.appendFloatAndChar(builder.append(String(separatorCodes, 0, j)), height, ')')
    }
}
