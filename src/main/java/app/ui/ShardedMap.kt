/*
 * A map over a shard root that preallocates eight ShardCursor instances.
 */
package app.ui

class ShardedMap<K, V>(node: Shard<K, V>) :
    ShardedMapBase<K, V, V>(node, Array<ShardCursorBase<K, V, V>>(8) { ShardCursor<K, V>() })
