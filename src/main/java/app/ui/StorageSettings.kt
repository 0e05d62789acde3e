/*
 * Stores a setting in a KeyValueStore and mirrors an enabled flag into Analytics.state.
 * Construction loads the stored route and pushes its isEnabled result to the flag; saveFlag sets
 * the flag and writes a decoded string to the store, logging SAVED only when enabling. Instance
 * reads and writes run under one lock, and init calling loadStoredValue re-enters that same
 * monitor, which JVM synchronized allows.
 */
package app.ui

import com.weltatro.bus.storage.KeyValueStore

internal class StorageSettings(private val store: KeyValueStore) {
    /**
     * Private monitor guarding store access and Analytics flag updates in the instance methods.
     */
    private val lock = Any()

    init {
        synchronized(lock) {
            Analytics.state.setFlag(loadStoredValue().isEnabled())
        }
    }

    /**
     * Returns the stored value, or [route] when nothing is stored or the stored text can't be parsed.
     */
    fun loadStoredValue(route: ActivityRoute = ActivityRoute.DEFAULT): ActivityRoute = synchronized(lock) {
        // The storage key is decoded one code point at a time.
        val offset = (ShiftSeed.value() xor 0xffff8d62.toInt()).toShort()
        val shift = (ShiftSeed.value() xor 0xfffff709.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            // Each code point becomes its code minus offset plus index, plus shift; offset 2 and
            // shift 5 turn code 50 at index 1 into 52.
            codes[index] = decoder.fromCode(decoder.toCode(codePoint) - (offset + index) + shift)
            index++
        }
        // A null result means nothing is stored under the key and the default route is returned.
        val stored = store.loadString(String(codes, 0, index))
        if (stored != null) {
            val parsed = try {
                ActivityRoute.parse(stored)
            } catch (e: IllegalArgumentException) {
                // A parse failure is caught and replaced by route; the exception text is built and
                // discarded.
                e.toString()
                route
            }
            // A null from parse also falls back to route.
            parsed ?: route
        } else {
            route
        }
    }

    fun saveFlag(value: Boolean) {
        synchronized(lock) {
            Analytics.state.setFlag(value)
            // Enabling writes under a key from KeyTable and logs SAVED after the write; disabling
            // takes its key from KeyDecoder and logs nothing.
            if (value) {
                store.saveString(
                    KeyTable.unscramble("", (MaskSeed.value() xor 0xffffec8e.toInt()).toShort()),
                    ValueDecoder.decode("", (MaskSeed.value() xor 0xffffe35c.toInt()).toShort())
                )
                Analytics.log(AnalyticsEvent.SAVED)
            } else {
                val key = KeyDecoder.decode("", (OffsetSeed.value() xor 0x5723).toShort())
                // The stored text is decoded one code point at a time.
                val mask = (MixSeed.value() xor 0x7fff).toShort()
                val shift = (MixSeed.value() xor 0x7d20).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val decoder = CharDecoder.of(codePoint)
                    // Each code point becomes mask plus index plus its code minus shift; mask 10
                    // and shift 4 turn code 100 at index 1 into 107.
                    codes[index] = decoder.fromCode(mask + index + decoder.toCode(codePoint) - shift)
                    index++
                }
                store.saveString(key, String(codes, 0, index))
            }
        }
    }

    companion object {
        /**
         * JvmField exposes EMPTY to Java as a plain static field; it is assigned once in the
         * companion init below.
         */
        @JvmField
        val EMPTY: String

        init {
            // Decoded once when the class is loaded.
            val key = (BaseSeed.value() xor 0x424d.inv()).toShort().toInt()
            val step = (BaseSeed.value() xor 0xffff9521.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.of(codePoint)
                // The subtracted amount is index times step XORed with key; with step 3 and key 1,
                // index 2 subtracts 6 xor 1, which is 7.
                codes[index] = decoder.fromCode(decoder.toCode(codePoint) - ((index * step) xor key))
                index++
            }
            EMPTY = String(codes, 0, index)
        }
    }
}
