/*
 * A PreferenceStore held in memory, keyed by AbstractRef and filled from pairs at construction.
 * Lookups, membership tests and writes all go to one map.
 */
package app.ui

internal class ContextMap(entry: Pair4<out AbstractRef<*>, Any?>, vararg entries: Pair4<out AbstractRef<*>, Any?>) : PreferenceStore(null) {

    private val values: ValueMap<AbstractRef<*>, Any?> = MapFactory.create()

    /**
     * The required first pair is stored before the vararg pairs.
     */
    init {
        values.put(entry.first, entry.second)
        values.putAll(EmptyMapFactory.toMap(entries))
    }

    override operator fun contains(obj: AbstractRef<*>): Boolean {
        return values.containsKey(obj)
    }

    override fun <T: Any> get(key: AbstractRef<T>): T? {
        // Unchecked cast under erasure, so no type check happens here.
        return values[key] as T?
    }

    override fun <T: Any> put(key: AbstractRef<T>, value: T) {
        values[key as AbstractRef<*>] = value
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
