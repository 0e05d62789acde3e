/*
 * Looks up key in store with a fallback value and casts the result unchecked to T.
 */
package app.ui

@java.lang.Deprecated
@Suppress("UNCHECKED_CAST")
fun <T> cast(store: ValueStore, key: ValueKey<T>, defaultValue: T): T {
    return ValueStore.getOrDefault(store, key, defaultValue) as T
}
