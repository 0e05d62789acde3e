package app.ui

class LongBitSet {

    private var word0 = 0L

    private var word1 = 0L

    private var words = EmptyLongs.create()

    operator fun get(index: Int): Boolean {
        return when {
            // Bits 0-63
            index < Long.SIZE_BITS -> word0 and (1L shl index) != 0L
            // Bits 64-127
            index < Long.SIZE_BITS * 2 -> word1 and (1L shl (index - Long.SIZE_BITS)) != 0L
            // Bits 128+
            else -> {
                val wordsArray = words
                val wordCount = wordsArray.size
                if (wordCount == 0) {
                    // All bits above 128 are cleared when array is empty
                    return false
                }
                val wordIndex = (index / Long.SIZE_BITS) - 2
                if (wordIndex >= wordCount) {
                    // All bits above highest set one are reset
                    return false
                }
                val bitIndex = index % Long.SIZE_BITS
                wordsArray[wordIndex] and (1L shl bitIndex) != 0L
            }
        }
    }

    operator fun set(index: Int, value: Boolean) {
        when {
            // Bits 0-63
            index < Long.SIZE_BITS -> word0 = (word0 and (1L shl index).inv()) or ((if (value) 1L else 0L) shl index)
            // Bits 64-127; shift distances are taken modulo 64
            index < Long.SIZE_BITS * 2 -> word1 = (word1 and (1L shl (index - Long.SIZE_BITS)).inv()) or ((if (value) 1L else 0L) shl index)
            // Bits 128+
            else -> {
                val wordIndex = (index / Long.SIZE_BITS) - 2
                val bitIndex = index % Long.SIZE_BITS
                val bitMask = 1L shl bitIndex
                var wordsArray = words
                if (wordIndex >= wordsArray.size) {
                    wordsArray = wordsArray.copyOf(wordIndex + 1)
                    words = wordsArray
                }
                wordsArray[wordIndex] = (wordsArray[wordIndex] and bitMask.inv()) or ((if (value) 1L else 0L) shl bitIndex)
            }
        }
    }

    val size: Int get() = (words.size + 2) * Long.SIZE_BITS

    fun setRange(startIndex: Int, endIndex: Int) {
        val fill = if (startIndex < endIndex) -1L else 0L
        // Bits 0-63
        word0 = (((if (startIndex < Long.SIZE_BITS) 1L else 0L) * fill) ushr
            (Long.SIZE_BITS - (minOf(Long.SIZE_BITS, endIndex) - startIndex))) shl startIndex or word0
        if (endIndex > Long.SIZE_BITS) {
            // Bits 64-127
            val start = maxOf(startIndex, Long.SIZE_BITS)
            word1 = ((fill * (if (start < Long.SIZE_BITS * 2) 1L else 0L)) ushr
                (Long.SIZE_BITS * 2 - (minOf(Long.SIZE_BITS * 2, endIndex) - start))) shl start or word1
            if (endIndex > Long.SIZE_BITS * 2) {
                // Bits 128+
                for (bit in maxOf(start, Long.SIZE_BITS * 2) until endIndex) {
                    set(bit, true)
                }
            }
        }
    }

    /**
     * Returns index of the next bit (including [startIndex]) with value [value].
     */
    private inline fun nextBit(startIndex: Int, value: (Long) -> Long): Int {
        var index = startIndex

        // Bits 0-63
        if (index < Long.SIZE_BITS) {
            val word = value(word0) shl 0 ushr index shl index
            val result = word.countTrailingZeroBits()
            if (result < Long.SIZE_BITS) return result
        }

        // Bits 64-127
        if (index < Long.SIZE_BITS * 2) {
            val subIndex = index - Long.SIZE_BITS
            val word = value(word1) ushr subIndex shl subIndex
            val result = word.countTrailingZeroBits()
            if (result < Long.SIZE_BITS) return result + Long.SIZE_BITS
        }

        // Bits 128+
        index = maxOf(index, Long.SIZE_BITS * 2)
        val startWordIndex = (index / Long.SIZE_BITS) - 2
        for (wordIndex in startWordIndex until words.size) {
            var word = value(words[wordIndex])
            // We don't want to consider bits from the start of the word
            if (wordIndex == startWordIndex) word = word ushr (index % Long.SIZE_BITS) shl (index % Long.SIZE_BITS)
            val result = word.countTrailingZeroBits()
            if (result < Long.SIZE_BITS) {
                return (wordIndex * Long.SIZE_BITS) + (Long.SIZE_BITS * 2) + result
            }
        }

        return Int.MAX_VALUE
    }

    fun nextSetBit(index: Int): Int {
        return nextBit(index) { it }
    }

    fun nextClearBit(index: Int): Int {
        return nextBit(index) { it.inv() }
    }

    override fun toString(): String {
        return buildString {
            append(
                TextDecoder.decode(
                    "",
                    (SeedSource.next() xor 0xffffb13e.toInt()).toShort(),
                    (SeedSource.next() xor 0xffff90f6.toInt()).toShort()
                )
            )
            var isFirst = true
            for (i in 0 until size) {
                if (get(i)) {
                    if (!isFirst) {
                        val shift = (CipherSeed.next() xor 0x4d42).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var count = 0
                        while (reader.hasNext()) {
                            val codePoint = reader.next()
                            val codec = GlyphCodec.of(codePoint)
                            codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (shift + shift + count))
                            count++
                        }
                        append(String(codes, 0, count))
                    }
                    append(i)
                    isFirst = false
                }
            }
            append(']')
        }
    }
}
