/*
 * Keeps key-value state in a SavedStateStore and lets callers observe entries as live data or
 * state flows. Writes through set go to the store and also to any live data cached for that key,
 * so its observers see the new value. A key cannot back both kinds: liveData refuses keys in the
 * store's getLiveDataByKey map, and getStateFlow refuses keys already in liveDataMap. restore
 * builds the starting map from Android bundles.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

class SavedStateHandle2 {
    /**
     * Live data handed out by liveData, cached per key so repeated calls return the same instance;
     * remove clears and drops an entry.
     */
    private val liveDataMap = mutableMapOf<String, SavedLiveData<*>>()
    private var handle: SavedStateStore

    constructor(initialState: Map<String, Any?>) {
        handle = SavedStateStore(initialState)
    }

    constructor() {
        handle = SavedStateStore()
    }

    fun contains(key: String): Boolean {
        return handle.contains(key)
    }

    fun <T> getLiveDataOutput(key: String, initialValue: T): LiveDataOutput<T> =
        if (handle.getLiveDataByKey().containsKey(key)) {
            asLiveDataOutput(handle.getStateFlow(key, initialValue))
        } else {
            handle.getLiveDataOutput(key, initialValue)
        }

    operator fun <T> set(key: String, value: T) {
        // Only null, Serializable or Parcelable values pass; anything else throws
        // IllegalArgumentException with a message that includes the value's class.
        require(isSupported(value)) {
            val prefix = StringCipher.decode("", (CipherSeed.value() xor 0xffffd3ae.toInt()).toShort())
            val type = value!!.javaClass
            // The rest of the message is decoded code point by code point.
            val base = (MaskSeed.value() xor 0x853).toShort()
            val step = (MaskSeed.value() xor 0x6a21).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.fromValue(
                    codec.toValue(code) - (ZygoteUtils.keys[count % ZygoteUtils.keys.size] xor (count * step + base))
                )
                count++
            }
            prefix + type + String(codes, 0, count)
        }

        (liveDataMap[key] as? MutableLiveData<T>)?.value = value
        // The store is written after any cached live data; a key with no cached live data is
        // updated only in the store.
        handle[key] = value
    }

    fun removeValue(key: String) {
        handle.removeValue(key)
    }

    fun registerProvider(key: String, provider: NavEntry) {
        handle.registerProvider(key, provider)
    }

    private fun <T> liveData(key: String, initialExplicitly: Boolean, initialValue: T?): MutableLiveData<T?> {
        require(!handle.getLiveDataByKey().containsKey(key)) {
            keyConflictMessage(key)
        }

        // A cached instance is reused first; otherwise a value already in the store seeds it, then
        // an explicit initial value, which is also written into the store, and with neither it is
        // built from the key alone.
        val liveData = liveDataMap.getOrPut(key) {
            if (handle.getValues().containsKey(key)) {
                SavedLiveData(this, key, handle.getValues()[key])
            } else if (initialExplicitly) {
                handle.getValues()[key] = initialValue
                SavedLiveData(this, key, initialValue)
            } else {
                SavedLiveData(this, key)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return liveData as MutableLiveData<T?>
    }

    fun <T> getLiveData(key: String): MutableLiveData<T> {
        @Suppress("UNCHECKED_CAST")
        return liveData<T>(key, initialExplicitly = false, initialValue = null) as MutableLiveData<T>
    }

    operator fun <T> get(key: String): T? {
        return handle.get<T>(key)
    }

    fun <T> getMutableLiveData(key: String, initialValue: T?): MutableLiveData<T?> {
        return liveData(key, initialExplicitly = true, initialValue)
    }

    fun <T> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val oldValue = handle.removeValueOf<T>(key)
        // Dropping and clearing the cached live data means a later getLiveData builds a fresh
        // instance for this key.
        liveDataMap.remove(key)?.clear()
        return oldValue
    }

    fun <T> getStateFlow(key: String, initialValue: T): ContentState<T> {
        require(!liveDataMap.containsKey(key)) {
            keyConflictMessage(key)
        }
        return handle.getStateFlow(key, initialValue)
    }

    /**
     * Returns the provider held by the underlying store.
     */
    fun savedStateProvider(): NavEntry {
        return handle.getSavedStateRegistry()
    }

    /**
     * Union of store keys and cached live-data keys; a key held by both appears once.
     */
    val keys: Set<String>
        get() = handle.keys() + liveDataMap.keys

    companion object {
        /**
         * Creates a handle from a saved state and arguments.
         *
         * @param savedState saved values, placed over those of [arguments]
         * @param arguments initial values
         * @return a new handle with the values of both bundles
         */
        @JvmStatic
        fun restore(savedState: Bundle?, arguments: Bundle?): SavedStateHandle2 =
            savedState?.toMap()?.let { savedMap ->
                if (arguments == null) {
                    SavedStateHandle2(savedMap)
                } else {
                    // On a duplicate key the saved value wins, because the right operand of map
                    // plus overrides the left.
                    SavedStateHandle2(arguments.toMap() + savedMap)
                }
            } ?: if (arguments == null) {
                // With neither bundle the handle starts with an empty store.
                SavedStateHandle2()
            } else {
                SavedStateHandle2(arguments.toMap())
            }

        fun isSupported(value: Any?): Boolean =
            value == null || value is Serializable || value is Parcelable

        /**
         * Uses the untyped Bundle.get so each value keeps its runtime type, which set later checks
         * with isSupported.
         */
        private fun Bundle.toMap(): Map<String, Any?> =
            keySet().associateWith { key -> @Suppress("DEPRECATION") get(key) }
    }
}
