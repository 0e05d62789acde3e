/*
 * Finds a CachedScope in a ValueStore under a decoded key. If none is found, it creates a default
 * scope and stores it under a second decoded key. INSTANCE_LOCK is held across both the lookup and
 * the insert, so calls run one at a time.
 */
package app.ui

object ObjectCache {
    /**
     * Shared monitor for getOrCreate; other code that synchronizes on it is serialized with that
     * method.
     */
    @JvmField
    val INSTANCE_LOCK = CloseableScope()

    @JvmStatic
    fun getOrCreate(cache: ValueStore): CoroutineScope3 {
        synchronized(INSTANCE_LOCK) {
            val key = (PrimarySeed.value() xor 0xfffff599.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val c = cursor.nextCodePoint()
                val mapper = GlyphMapper.of(c)
                // Each code point is lowered by a KEY_TABLE entry picked by position, wrapping
                // with the modulo, xored with key plus position.
                codes[i] = mapper.fromValue(
                    mapper.toValue(c) - (TableDecoder.KEY_TABLE[i % TableDecoder.KEY_TABLE.size] xor (key + i))
                )
                i++
            }
            // The nullable cast turns a missing entry into null, which leads to creation; a stored
            // value of another type would throw ClassCastException.
            var currentCache = cache.find(String(codes, 0, i)) as CachedScope?
            if (currentCache == null) {
                currentCache = createDefaultCache()
                val key1 = (LabelSeed.value() xor 0xffffa8be.toInt()).toShort()
                val key2 = (LabelSeed.value() xor 0xffffa57e.toInt()).toShort()
                val putCodes = IntArray("".length)
                val putCursor = CodePointCursor("")
                var j = 0
                while (putCursor.hasNext()) {
                    val c = putCursor.nextCodePoint()
                    val mapper = GlyphMapper.of(c)
                    // Insertion key: each code point value plus key1 plus position, minus key2.
                    putCodes[j] = mapper.fromValue(key1 + j + mapper.toValue(c) - key2)
                    j++
                }
                cache.put(String(putCodes, 0, j), currentCache)
            }
            return currentCache
        }
    }
}
