package app.ui

class UnsupportedAction : kotlin.jvm.internal.Lambda<ProvidedValue>(0), app.ui.ValueProducer<ProvidedValue> {
    override fun invoke(): ProvidedValue {
        val shift = (MaskSource.value() xor 0xffff9ef2.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val key = DecodeTable.KEYS[index % DecodeTable.KEYS.size].toInt()
            codePoints[index] = codec.toCodePoint((key xor (shift + shift + index)) + value)
            index++
        }
        // Always fails: no value is provided here.
        ProviderErrors.missing(String(codePoints, 0, index))
    }
}
