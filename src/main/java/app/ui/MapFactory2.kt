package app.ui

/**
 * Creates a new, empty [IndexedMap].
 */
fun <K, V> create(): IndexedMap<K, V> {
    return IndexedMap()
}

/**
 * Creates an [IndexedMap] sized for [items] and puts every pair into it in order.
 */
fun <K, V> create(vararg items: Pair4<out K, out V>): IndexedMap<K, V> {
    val result = IndexedMap<K, V>(items.size)
    items.forEach { result.put(it.first, it.second) }
    return result
}
