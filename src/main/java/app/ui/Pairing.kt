package app.ui

data class Pairing(
    val first: Dimensions,
    val second: Extent
) : ReadinessCheck {
    override fun isDone(): Boolean {
        return second.status().isComplete()
    }

    override fun toString(): String {
        val prefixMask = (CharMask.value() xor 0xffff85ac.toInt()).toShort()
        val prefixCodePoints = IntArray("".length)
        val prefixIterator = CodePointIterator("")
        var prefixLength = 0
        while (prefixIterator.hasNext()) {
            val codePoint = prefixIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            val index = mapper.toIndex(codePoint)
            prefixCodePoints[prefixLength] = mapper.fromIndex(
                (KeyTable.KEYS[prefixLength % KeyTable.KEYS.size].toInt() xor (prefixMask + prefixMask + prefixLength)) + index
            )
            prefixLength++
        }
        val builder = StringBuilder(String(prefixCodePoints, 0, prefixLength)).append(first)
        val separatorBase = (TextMask.value() xor 0xffffb934.toInt()).toShort()
        val separatorStep = (TextMask.value() xor 0xffffc1f5.toInt()).toShort()
        val separatorCodePoints = IntArray("".length)
        val separatorIterator = CodePointIterator("")
        var separatorLength = 0
        while (separatorIterator.hasNext()) {
            val codePoint = separatorIterator.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            separatorCodePoints[separatorLength] = mapper.fromIndex(
                mapper.toIndex(codePoint) -
                    (KeyTable.KEYS[separatorLength % KeyTable.KEYS.size].toInt() xor (separatorLength * separatorStep + separatorBase))
            )
            separatorLength++
        }
        return builder.append(String(separatorCodePoints, 0, separatorLength)).append(second).append(')').toString()
    }
}
