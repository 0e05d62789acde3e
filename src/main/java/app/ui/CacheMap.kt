/*
 * Combines a mutable map with KeyedMap's snapshot and untyped key lookup.
 */
package app.ui

interface CacheMap<K, V> : MutableMap<K, V>, KeyedMap<K, V> {

    override fun snapshot(): Map<K, V>

    override fun lookup(key: Any?): Any?
}
