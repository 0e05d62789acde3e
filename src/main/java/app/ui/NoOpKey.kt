/*
 * Singleton tag equal only to itself or another NoOpKey, so it can return a constant hashCode. Its
 * toString rebuilds text from a seed and a step.
 */
package app.ui

public object NoOpKey : Tag2 {
    override fun toString(): String {
        val current: String = ""
        val seed = (SeedSource.seedWords() xor 0xffff9d2e.toInt()).toShort()
        val step = (SeedSource.seedWords() xor 0xffffdb00.toInt()).toShort()
        val chars = IntArray(current.length)
        val cursor = StringCursor(current)
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val decoder = CharDecoder.decoderFor(code)
            // Each position times the step is xored with the seed, then the decoder's shift is
            // added.
            chars[index] = decoder.decode(((index * step) xor seed.toInt()) + decoder.shift(code))
            index++
        }
        return String(chars, 0, index)
    }

    override fun hashCode(): Int {
        return -1043589246
    }

    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is NoOpKey
    }

}
