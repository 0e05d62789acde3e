/*
 * Pass-through layer: every function hands its arguments unchanged to the same-named
 * ElementDefaults function. Results for missing keys or empty contexts come from ElementDefaults
 * alone.
 */
package app.ui

object DataStoreOps {

    fun <S, R> accumulate(computedItem: HasKey<S>, initial: R, operation: PairFunction<in R, in ContextElement, out R>): R =
        ElementDefaults.accumulate(computedItem, initial, operation)

    fun <S> reduce(computedItem: HasKey<S>,context: KeyedContext): KeyedContext = ElementDefaults.reduce(computedItem, context)

    fun <S, E : ContextElement> lookup(computedItem: HasKey<S>, key: HolderProvider<E>): E? = ElementDefaults.lookup(computedItem, key)

    fun <S> without(computedItem: HasKey<S>, key: HolderProvider<*>): KeyedContext = ElementDefaults.without(computedItem, key)
}
