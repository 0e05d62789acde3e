/*
 * Five deprecated top-level wrappers for plus, any, all, fold and foldLeft that add no logic of
 * their own, so behaviour on empty sequences or on a throwing predicate is whatever
 * ElementSequence defines.
 */
package app.ui

// Static entry points that forward to ElementSequence's own implementations.

@java.lang.Deprecated
fun plus(sequence: ElementSequence, other: Modifier3): Modifier3 =
    ElementSequence.plus(sequence, other)

@java.lang.Deprecated
fun any(sequence: ElementSequence, predicate: (SequenceElement) -> Boolean): Boolean =
    ElementSequence.any(sequence, predicate)

@java.lang.Deprecated
fun all(sequence: ElementSequence, predicate: (SequenceElement) -> Boolean): Boolean =
    ElementSequence.all(sequence, predicate)

@java.lang.Deprecated
fun <R> fold(sequence: ElementSequence, initial: R, operation: (R, SequenceElement) -> R): R =
    ElementSequence.fold(sequence, initial, operation)

/**
 * Unlike fold, the operation here takes the element first and the accumulator second.
 */
@java.lang.Deprecated
fun <R> foldLeft(sequence: ElementSequence, initial: R, operation: (SequenceElement, R) -> R): R =
    ElementSequence.foldLeft(sequence, initial, operation)
