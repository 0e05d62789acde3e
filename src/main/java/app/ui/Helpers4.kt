package app.ui

private val DYNAMIC_TEXT: String = run {
    val base = (TextMask.value() xor 0xffffa261.toInt()).toShort()
    val step = (TextMask.value() xor 0xffffbc78.toInt()).toShort()
    val codePoints = IntArray("".length)
    val iterator = CodePointIterator("")
    var length = 0
    while (iterator.hasNext()) {
        val codePoint = iterator.nextCodePoint()
        val mapper = CharMapper.of(codePoint)
        val index = mapper.toIndex(codePoint)
        codePoints[length] = mapper.fromIndex(
            (KeyTable.KEYS[length % KeyTable.KEYS.size].toInt() xor (base + base + length * step)) + index
        )
        length++
    }
    String(codePoints, 0, length)
}

internal val DefaultConstraints = Constraints(maxWidth = 0, maxHeight = 0)

internal inline fun Modifier.wrapModifier(registry: ProviderRegistry?) =
    registry?.let { this.wrap(RegistryModifier(it)) ?: this } ?: this
