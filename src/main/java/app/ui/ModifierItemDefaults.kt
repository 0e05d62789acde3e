/*
 * Deprecated extension functions that let a CustomModifierItem be tested, folded and joined with a
 * ModifierChain. Each one forwards to the function of the same name on CustomModifierItem and
 * passes the receiver as the first argument.
 */
package app.ui

@java.lang.Deprecated
fun CustomModifierItem.all(predicate: (ModifierItem) -> Boolean): Boolean = CustomModifierItem.all(this, predicate)

/**
 * The operation takes the element first and the accumulator second, the reverse of fold.
 */
@java.lang.Deprecated
fun <R> CustomModifierItem.foldRight(initial: R, operation: (ModifierItem, R) -> R): R = CustomModifierItem.foldRight(this, initial, operation)

@java.lang.Deprecated
fun CustomModifierItem.plus(other: ModifierChain): ModifierChain = CustomModifierItem.plus(this, other)

@java.lang.Deprecated
fun CustomModifierItem.any(predicate: (ModifierItem) -> Boolean): Boolean = CustomModifierItem.any(this, predicate)

@java.lang.Deprecated
fun <R> CustomModifierItem.fold(initial: R, operation: (R, ModifierItem) -> R): R = CustomModifierItem.fold(this, initial, operation)
