/*
 * Preference store that keeps one value in a state-backed property shared by every key. get and
 * set accept any key, but when the key is not the tracked one they first log a message built by a
 * decoding loop; they still read or write the same slot. setRaw writes the slot with no key check
 * and no logging.
 */
package app.ui

internal class SnapshotStateHolder(
    private val trackedKey: AbstractRef<*>,
) : PreferenceStore(null) {
    /**
     * Single slot for all keys; it starts as null, so get returns null before any write.
     */
    private var value by mutableStateOf<Any?>(null)

    /**
     * Identity comparison: an equal but distinct key object counts as untracked.
     */
    override fun isTracked(key: AbstractRef<*>): Boolean = key === trackedKey

    override fun <T:Any?> set(
        key: AbstractRef<T>,
        value: T?,
    ) {
        if (key !== trackedKey) {
            val seed = (SeedGenerator2.nextState() xor 0x1dff).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.forCode(code)
                codes[i] = codec.fromValue(seed + seed + i + codec.toValue(code))
                i++
            }
            Logger.log(String(codes, 0, i))
        }
        // The write happens after the log, even for an untracked key.
        this.value = value
    }

    fun setRaw(value: Any?) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T:Any?> get(key: AbstractRef<T>): T? {
        if (key !== trackedKey) {
            val seed = (SeedGenerator2.nextState() xor 0x27bc).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasMore()) {
                val code = cursor.nextCode()
                val codec = GlyphCodec.forCode(code)
                codes[i] = codec.fromValue(codec.toValue(code) - (seed.toInt() xor i))
                i++
            }
            Logger.log(String(codes, 0, i))
        }
        return value as T?
    }

    companion object {
        const val INITIAL_VERSION = 0
    }
}
