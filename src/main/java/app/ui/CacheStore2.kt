/*
 * Returns one cached TypefaceEntry per key, creating and storing a TypefaceEntryImpl on first
 * request, all under the shared lock object.
 */
package app.ui

internal class CacheStore2 {
    fun getOrCreate(key: TypefaceKey): TypefaceEntry {
        return synchronized(lock()) {
            val store = cacheStore
            // The lookup and the insert share one synchronized block, so two threads asking for a
            // new key cannot each create an entry.
            store.cache()[key] ?: TypefaceEntryImpl(key).also { store.cache()[key] = it }
        }
    }

    fun setCache(map: MutableMap<TypefaceKey, TypefaceEntry>) {
        setTypefaceCache(map)
    }

    fun lock(): Constants12 {
        return lockObject()
    }

    fun cache(): MutableMap<TypefaceKey, TypefaceEntry> {
        return cacheMap()
    }
}
