/*
 * Exposes the context operations of a ScopedElement as top-level functions, each passing its
 * arguments unchanged to the like-named ElementDefaults function and returning that result.
 */
package app.ui

fun <R> fold(element: ScopedElement, initial: R, operation: (R, ContextEntry) -> R): R =
    ElementDefaults.fold(element, initial, operation)

fun plus(element: ScopedElement, context: ContextChain): ContextChain =
    ElementDefaults.plus(element, context)

fun <E : ContextEntry> get(element: ScopedElement, key: ContextEntryKey<E>): E? =
    ElementDefaults.get(element, key)

fun minusKey(element: ScopedElement, key: ContextEntryKey<*>): ContextChain =
    ElementDefaults.minusKey(element, key)
