/*
 * Computes once, on first access, whether a class can be loaded whose name is built by a character
 * loop.
 */
package app.ui

internal object FeatureCheck2 {
    val supported: Boolean

    init {
        val seed = PcgRandom.get()
        val key = (((-10461).inv() and seed) or (seed.inv() and 0x28dc.inv())).toShort()
        val codes = IntArray("".length)
        val scanner = CharScanner("")
        var count = 0
        while (scanner.hasNext()) {
            val code = scanner.next()
            val codec = CharCodec.forChar(code)
            // Each character code is shifted down by twice the key plus its index.
            codes[count] = codec.fromCode(codec.toCode(code) - (key + key + count))
            count++
        }
        val name = String(codes, 0, count)
        // True when the named class can be loaded.
        supported = runCatching { Class.forName(name) }.isSuccess
    }
}
