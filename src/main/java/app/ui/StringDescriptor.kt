/*
 * Acts as a singleton keyed holder that creates fresh DefaultSettings2 instances. When loading, it
 * fills a TransitionHolder2's text with a string decoded at runtime.
 */
package app.ui

object StringDescriptor : AbstractKeyedHolder<DefaultSettings2>() {
    /**
     * Identity equality and a fixed hash keep the singleton a stable key.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1063782265
    }

    override fun create(): app.ui.DefaultSettings2 {
        return DefaultSettings2()
    }

    override fun load(value: app.ui.TransitionHolder2) {
        // String literals are decoded at runtime to keep them out of plaintext strings.
        value.text = run {
            // Each code point is shifted back by the key plus its position n, so equal characters
            // at different positions decode differently. The codes array is sized by the source
            // length, and n counts the slots actually filled.
            val k = (0x5a22 xor RandomSource2.key()).toShort()
            val codes = IntArray("".length)
            val it = StringCursor("")
            var n = 0
            while (it.hasMore()) {
                val cp = it.nextCodePoint()
                val codec = CharDecoder.fromCode(cp)
                codes[n] = codec.decodeChar(codec.shiftOf(cp) - (k + n))
                n++
            }
            String(codes, 0, n)
        }
    }

    override fun store(value: app.ui.DefaultSettings2) {
    }
}
