package app.ui

class IndexedCursor(val data: ByteArrayWrapper): IntCodec {

    var elementIndex = 0
    var index = 0
    var context = 0

    override fun getInt(i: Int): Int {
        return data.data[elementIndex + i]
    }

    override fun <T> get(i: Int): T {
        @Suppress("UNCHECKED_CAST")
        return data.objects[context + i] as T
    }

    fun advance(): Boolean {
        if (index >= data.size) {
            return false
        }
        current().also { spanElement ->
            elementIndex += spanElement.elementSize()
            context += spanElement.contextSize()
        }
        return ++index < data.size
    }

    fun current(): SpanElement {
        return data.elements[index]
    }

    fun text(): String {
        val data = data
        // decodes an obfuscated string
        val seed = (KeySeeds.seed() xor 0xffffc713.toInt()).toShort()
        val buffer = IntArray("".length)
        val source = StringCursor("")
        var offset = 0
        while (source.hasNext()) {
            val value = source.nextChar()
            val decoder = CharDecoder.of(value)
            buffer[offset] = decoder.decodeChar(seed + seed + seed + offset + decoder.decodeIndex(value))
            offset++
        }
        val prefix = String(buffer, 0, offset)
        return StringBuilder(prefix).append(index)
            .append(
                DigestHelper.decode(
                    "",
                    (KeySeeds.seed() xor 0xffffbac5.toInt()).toShort(),
                    (KeySeeds.seed() xor 0xffffeaf2.toInt()).toShort()
                )
            ).append(ByteArrayWrapper.describe(data, this, ""))
            .toString()
    }
}
