/*
 * Contract for a map builder whose mutating methods return a builder so calls can be chained.
 * build() produces a MapSnapshot, and the key, value and entry views are read-only.
 */
package app.ui

interface MutableMapBuilder<K, V> : MapBuilderBase<K, V> {
    override fun keyView(): ReadOnlySet

    override fun valueView(): ReadOnlyCollection

    override fun entryView(): ReadOnlySet

    fun put(key: K, value: V): MutableMapBuilder<K, V>

    fun putIfAbsent(key: K, value: V): MutableMapBuilder<K, V>

    fun putAll(from: Map<out K, V>): MutableMapBuilder<K, V>

    fun remove(key: K): MutableMapBuilder<K, V>

    fun build(): MapSnapshot<K, V>

    fun clear(): MutableMapBuilder<K, V>
}
