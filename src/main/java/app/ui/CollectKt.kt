package app.ui

import java.util.LinkedHashSet

/** Collects all values into [newSet], a new LinkedHashSet by default. */
public suspend fun <T> CollectableFlow<T>.collectToSet(
    newSet: MutableSet<T> = LinkedHashSet()
): Set<T> = FlowOps2.collectAll(this, newSet)

/** Collects all values into [collection] and returns it. */
public suspend fun <T, C : MutableCollection<in T>> CollectableFlow<T>.collectTo(collection: C): C {
    collect { value ->
        collection.add(value)
    }
    return collection
}

/** Collects all values into [newList], a new ArrayList by default. */
public suspend fun <T> CollectableFlow<T>.collectToList(
    newList: MutableList<T> = ArrayList()
): List<T> = FlowOps2.collectAll(this, newList)
