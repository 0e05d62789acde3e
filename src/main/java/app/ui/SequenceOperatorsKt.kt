/*
 * Deprecated extension functions on ChainElement that add nothing of their own. Each one passes
 * its receiver explicitly, followed by its other arguments unchanged, to the same-named function
 * called on ChainElement.
 */
package app.ui

// Deprecated forwarders to the default implementations on [ChainElement].

@Deprecated("")
public fun ChainElement.any(predicate: Function1<ModifierElement, Boolean>): Boolean =
    ChainElement.any(this, predicate)

/**
 * foldRight's operation takes the element before the accumulator, the reverse of foldLeft's order.
 */
@Deprecated("")
public fun <R> ChainElement.foldRight(initial: R, operation: Function2<ModifierElement, R, R>): R =
    ChainElement.foldRight(this, initial, operation)

@Deprecated("")
public fun ChainElement.then(other: Modifier3): Modifier3 =
    ChainElement.then(this, other)

@Deprecated("")
public fun ChainElement.all(predicate: Function1<ModifierElement, Boolean>): Boolean =
    ChainElement.all(this, predicate)

@Deprecated("")
public fun <R> ChainElement.foldLeft(initial: R, operation: Function2<R, ModifierElement, R>): R =
    ChainElement.foldLeft(this, initial, operation)
