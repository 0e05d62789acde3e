/*
 * Gives ContextEntry extension forms of plus, get and fold, each forwarding to ElementOps with the
 * entry as receiver.
 */
package app.ui

internal fun ContextEntry.plus(key: KeyedContext): KeyedContext = ElementOps.plus(this, key)
internal fun ContextEntry.plus(second: HolderProvider<*>): KeyedContext = ElementOps.plus(this, second)
internal fun <E : ContextElement5> ContextEntry.get(key: HolderProvider<E>): E? =
    ElementOps.get(this, key)


internal fun <R> ContextEntry.fold(initial: R, operation: BinaryFunction2<R, ContextElement5, R>): R =
    ElementOps.fold(this, initial, operation)

/**
 * Returns the entry's key from ContextEntry.keyOf.
 */
@Deprecated("Deprecated")
internal fun ContextEntry.minusKey(): HolderProvider<*> =
    ContextEntry.keyOf(this)
