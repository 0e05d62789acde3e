/*
 * Kotlin-style adapters that turn a java.util.Optional into a sequence, list, set, collection
 * entry, nullable value or fallback. Each yields the held value when present and nothing or the
 * default when empty.
 */
package app.ui

import java.util.Optional

public fun <T : Any> Optional<out T>.asSequence(): Sequence<T> {
    return if (isPresent) sequenceOf(get()) else emptySequence()
}

public fun <T : Any> Optional<out T>.getOrDefault(default: T): T {
    return if (isPresent) get() else default
}

public fun <T : Any> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    // The lambda runs only when the Optional is empty.
    return if (isPresent) get() else defaultValue()
}

public fun <T : Any> Optional<T>.getOrNull(): T? {
    return orElse(null)
}

public fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(collection: C): C {
    // Nothing is added when empty, and the same collection is returned either way.
    if (isPresent) collection.add(get())
    return collection
}

public fun <T : Any> Optional<out T>.toList(): List<T> {
    return if (isPresent) listOf(get()) else emptyList()
}

public fun <T : Any> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) setOf(get()) else emptySet()
}
