/*
 * Returns PersistentHashMap2.empty(), typed to the key and value types the caller asks for.
 */
package app.ui

class MapFactory {
    fun <K, V> create(): PersistentHashMap2<K, V> {
        val result: PersistentHashMap2<K, V> = PersistentHashMap2.empty()
        return result
    }
}
