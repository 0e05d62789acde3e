package app.ui

/**
 * A [Map] that also offers [valueFor] and [asMap].
 */
internal interface KeyedMap<K, V> : Map<K, V>, Marker12 {
    fun valueFor(key: K): V
    fun asMap(): Map<K, V>

    /** Runs the call numbered [id] with [args]. */
    fun dispatch(id: Int, vararg args: Any?): Any?
}
