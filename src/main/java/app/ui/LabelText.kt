package app.ui

class LabelText(private val value: String) {
    companion object {
        val FIRST_LABEL = run {
            // Rebuilds the text from its encoded code points
            val key = (PcgRandom.nextKey() xor 0xffffd008.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CharCodec.of(codePoint)
                codePoints[count] = codec.encode(key + key + count + codec.decode(codePoint))
                count++
            }
            LabelText(String(codePoints, 0, count))
        }
        val SECOND_LABEL = run {
            // Rebuilds the text from its encoded code points
            val firstKey = (RandomSource2.nextKey() xor 26436).toShort()
            val secondKey = (RandomSource2.nextKey() xor 4500).toShort()
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val codec = CharCodec.of(codePoint)
                codePoints[count] = codec.encode(firstKey + count + codec.decode(codePoint) + secondKey)
                count++
            }
            LabelText(String(codePoints, 0, count))
        }
    }

    override fun toString(): String = value
}
