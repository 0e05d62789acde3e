/*
 * Lets one context element stand in for a whole keyed context. fold applies the operation once,
 * get and minusKey test only this element's key, and plus hands merging to NodeOps.
 */
package app.ui

public fun <R> ContextElement5.fold(
    initial: R,
    operation: BinaryFunction2<R, ContextElement5, R>
): R = operation(initial, this)

public operator fun ContextElement5.plus(context: KeyedContext): KeyedContext =
    NodeOps.merge(this, context)

/**
 * The unchecked cast is backed by the key match; any other key yields null.
 */
@Suppress("UNCHECKED_CAST")
public operator fun <E : ContextElement5> ContextElement5.get(
    key: HolderProvider<E>
): E? = if (this.key == key) this as E else null

public fun ContextElement5.minusKey(key: HolderProvider<*>): KeyedContext =
    if (this.key == key) EmptyContext3 else this
