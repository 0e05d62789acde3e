/*
 * Builds PreferenceStore values from keys or key-value pairs. The result depends on the count: no
 * key gives the shared EmptyKey, one key gives a SnapshotStateHolder, and two or more give a
 * ContextMap.
 */
package app.ui

fun emptyExpr(): PreferenceStore {
    return EmptyKey
}

fun <T : Any> ofValue(key: AbstractRef<T>): PreferenceStore {
    return SnapshotStateHolder(key)
}

fun <T : Any> ofPair(p: Pair4<out AbstractRef<T>, T>): PreferenceStore {
    // The holder is created for the key, and then the value is stored under that same key.
    return SnapshotStateHolder(p.first).apply { set(p.first, p.second) }
}

fun ofPairs(
    k1: AbstractRef<*>,
    k2: AbstractRef<*>,
    vararg rest: AbstractRef<*>
): PreferenceStore {
    // Each key is paired with a null value, in the order k1, k2, then rest. For example,
    // ofPairs(a, b, c) builds ContextMap(toPair(a, null), toPair(b, null), toPair(c, null)).
    return ContextMap(
        TupleUtils.toPair(k1, null),
        *buildList(2) {
            add(TupleUtils.toPair(k2, null))
            addAll(rest.map { TupleUtils.toPair(it, null) })
        }.toTypedArray()
    )
}

fun ofPairsWithValues(
    p1: Pair4<out AbstractRef<*>, Any>,
    p2: Pair4<out AbstractRef<*>, Any>,
    vararg rest: Pair4<out AbstractRef<*>, Any>
): PreferenceStore {
    return ContextMap(
        p1,
        *buildList(2) {
            add(p2)
            addAll(rest)
        }.toTypedArray()
    )
}

@Deprecated(
    "Use a different overloaded version of this function",
    level = DeprecationLevel.WARNING
)
fun of(vararg keys: AbstractRef<*>): PreferenceStore {
    return when (keys.size) {
        0 -> EmptyKey
        // A single key gets a SnapshotStateHolder, which matches ofValue.
        1 -> SnapshotStateHolder(keys.first())
        else -> ContextMap(
            TupleUtils.toPair(keys.first(), null),
            *keys.drop(1).map { TupleUtils.toPair(it, null) }.toTypedArray()
        )
    }
}

@Deprecated(
    "Use a different overloaded version of this function",
    level = DeprecationLevel.WARNING
)
fun of(vararg pairs: Pair4<out AbstractRef<*>, Any>): PreferenceStore {
    return when (pairs.size) {
        0 -> EmptyKey
        // Unlike the key overload, a single pair still produces a ContextMap and not a
        // SnapshotStateHolder.
        1 -> ContextMap(pairs.first())
        else -> ContextMap(pairs.first(), *pairs.drop(1).toTypedArray())
    }
}
