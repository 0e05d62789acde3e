package app.ui

fun validate(stack: StringCache?, previous: LifecycleState?, current: LifecycleState?) {
    if (previous == LifecycleState.START && current == LifecycleState.DESTROYED) {
        // the message parts are kept encoded and decoded here
        val mask = (KeySeed.value() xor 0x7826).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val glyph = GlyphShift.of(codePoint)
            codes[index] = glyph.encode(glyph.decode(codePoint) - (mask + index))
            index++
        }
        val builder = StringBuilder(String(codes, 0, index)).append(LifecycleState.CREATED)
        val middleMask = (KeySeed.value() xor 0x75d4).toShort()
        val middleCodes = IntArray("".length)
        val middleReader = CodePointReader("")
        var middleIndex = 0
        while (middleReader.hasNext()) {
            val codePoint = middleReader.nextCodePoint()
            val glyph = GlyphShift.of(codePoint)
            middleCodes[middleIndex] = glyph.encode((middleMask.toInt() xor middleIndex) + glyph.decode(codePoint))
            middleIndex++
        }
        throw IllegalStateException(
            builder.append(String(middleCodes, 0, middleIndex)).append(current).append(
                SimpleDecoder.decode("", (SuffixSeed.value() xor 0xffffc592.toInt()).toShort()),
            ).append(stack).toString(),
        )
    }
    val destroyed = LifecycleState.DESTROYED
    if (previous == destroyed && previous != current) {
        val mask = (PairSeed.value() xor 0xffff8c38.toInt()).toShort()
        val offset = (PairSeed.value() xor 0xfffffb91.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val glyph = GlyphShift.of(codePoint)
            codes[index] = glyph.encode(mask + index + glyph.decode(codePoint) - offset)
            index++
        }
        val builder = StringBuilder(String(codes, 0, index)).append(destroyed)
        val base = (RuntimeSeed.value() xor 0x6c58).toShort()
        val step = (RuntimeSeed.value() xor 0xca7).toShort()
        val middleCodes = IntArray("".length)
        val middleReader = CodePointReader("")
        var middleIndex = 0
        while (middleReader.hasNext()) {
            val codePoint = middleReader.nextCodePoint()
            val glyph = GlyphShift.of(codePoint)
            val shift = glyph.decode(codePoint)
            middleCodes[middleIndex] = glyph.encode(
                (TableDecoder.table[middleIndex % TableDecoder.table.size].toInt() xor (base + base + middleIndex * step)) +
                    shift,
            )
            middleIndex++
        }
        throw IllegalStateException(
            builder.append(String(middleCodes, 0, middleIndex)).append(current).append(
                TableDecoder.decode("", (SuffixSeed.value() xor 0xffffaea9.toInt()).toShort()),
            ).append(stack).toString(),
        )
    }
}
