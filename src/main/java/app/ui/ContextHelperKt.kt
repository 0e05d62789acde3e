/*
 * Each function forwards one operation to ElementDefaults, passing the element as the first
 * argument, and keeps no state. getKey instead reads the key through ContextComponent.keyOf and is
 * marked deprecated.
 */
package app.ui

// Static forms of the context operations of a ContextComponent.

fun plus(element: ContextComponent, context: KeyedContext): KeyedContext =
    ElementDefaults.plus(element, context)

fun minusKey(element: ContextComponent, key: HolderProvider<*>): KeyedContext =
    ElementDefaults.minusKey(element, key)

fun <E : ContextElement5> get(element: ContextComponent, key: HolderProvider<E>): E? =
    ElementDefaults.get(element, key)

fun <R> fold(element: ContextComponent, initial: R, operation: Function2<R, ContextElement5, R>): R =
    ElementDefaults.fold(element, initial, operation)

@Deprecated(message = "")
fun getKey(element: ContextComponent): HolderProvider<*> = ContextComponent.keyOf(element)
