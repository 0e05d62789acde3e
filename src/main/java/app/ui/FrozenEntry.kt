package app.ui

/** Read-only map entry. */
class FrozenEntry<K, V>(
    override val key: K,
    override val value: V,
) : Map.Entry<K, V>
