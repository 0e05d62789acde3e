package app.ui

data class WrappedValue2(
    val imageProxy: ImageHandle
) : FloatHolder {

    override fun equals(other: Any?): Boolean {
        return this === other || other is WrappedValue2 && imageProxy == other.imageProxy
    }

    override fun hashCode(): Int {
        return imageProxy.hashCode()
    }

    override fun toString(): String {
        val s = (Slots.value() xor 0x81f).toShort()
        val prefixChars = IntArray("".length)
        val prefixReader = CodePointReader("")
        var i = 0
        while (prefixReader.hasNext()) {
            val c = prefixReader.next()
            val mapper = GlyphMapper.of(c)
            prefixChars[i] = mapper.fromOffset(mapper.offsetOf(c) - (s + s + s + i))
            i++
        }
        val assetWrapper = StringBuilder(String(prefixChars, 0, i)).append(imageProxy)
        val s2 = (KeyProvider2.value() xor 0x44ca).toShort()
        val s3 = (KeyProvider2.value() xor 0x14b8).toShort()
        val suffixChars = IntArray("".length)
        val suffixReader = CodePointReader("")
        var j = 0
        while (suffixReader.hasNext()) {
            val c = suffixReader.next()
            val mapper = GlyphMapper.of(c)
            suffixChars[j] = mapper.fromOffset(mapper.offsetOf(c) - ((j * s3) xor s2.toInt()))
            j++
        }
        return assetWrapper.append(String(suffixChars, 0, j))
            .toString()
    }
}
