/*
 * Adapts a StateFlowHolder builder into a MutableMap: reads come from ImmutableMapView over the
 * same builder, and every write goes straight to it. The three collection views are each created
 * on first access and then reused, so repeated reads of entries, keys or values return the same
 * object.
 */
package app.ui

class BuilderBackedMap<K, V>(private val builder: StateFlowHolder<K, V>)
    : ImmutableMapView<K, V>(builder), MutableMap<K, V> {

    override fun put(key: K, value: V): V? = builder.putValue(key, value)

    override fun remove(key: K): V? = builder.removeValue(key)

    override fun putAll(from: Map<out K, V>) {
        // Each entry goes through putUnchecked rather than putValue, so no previous values are
        // collected.
        from.forEach { (k, v) -> builder.putUnchecked(k, v) }
    }

    override fun clear() = builder.clearAll()

    private var entriesView: EntrySetView3<K, V>? = null
    private var keysView: KeySet2<K, V>? = null
    private var valuesView: MapValuesCollection<K, V>? = null

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entriesView ?: EntrySetView3(builder).also { entriesView = it }

    override val keys: MutableSet<K>
        get() = keysView ?: KeySet2(builder).also { keysView = it }

    override val values: MutableCollection<V>
        get() = valuesView ?: MapValuesCollection(builder).also { valuesView = it }
}
