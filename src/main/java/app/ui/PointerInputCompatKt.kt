package app.ui

/**
 * Forwards to the chain's own implementation.
 */
@Deprecated(message = "")
fun ModifierChain.all(predicate: SingleArgFunction<ModifierElement, Boolean>): Boolean = all(predicate)

/**
 * Forwards to the chain's own implementation.
 */
@Deprecated(message = "")
fun <R> ModifierChain.foldIn(
    initial: R,
    operation: BinaryFunction2<R, ModifierElement, R>
): R = foldIn(initial, operation)

/**
 * Forwards to the chain's own implementation.
 */
@Deprecated(message = "")
fun <R> ModifierChain.fold(
    initial: R,
    operation: BinaryFunction2<ModifierElement, R, R>
): R = fold(initial, operation)

/**
 * Forwards to the chain's own implementation.
 */
@Deprecated(message = "")
fun ModifierChain.any(predicate: SingleArgFunction<ModifierElement, Boolean>): Boolean = any(predicate)

/**
 * Forwards to the chain's own implementation.
 */
@Deprecated(message = "")
fun ModifierChain.then(other: Modifier): Modifier = then(other)
