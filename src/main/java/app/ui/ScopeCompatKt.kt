/*
 * Supplies deprecated top-level extension forms of any, fold, foldRight, plus and all for
 * ScopedElement. Each body calls the same-named member on the receiver, because Kotlin resolves a
 * member before an extension with the same signature.
 */
package app.ui

// Static forwarders to the default members of ScopedElement.

@Deprecated("")
fun ScopedElement.any(predicate: (Modifier.Element) -> Boolean): Boolean =
    this.any(predicate)

@Deprecated("")
fun <R> ScopedElement.fold(initial: R, operation: (R, Modifier.Element) -> R): R =
    this.fold(initial, operation)

@Deprecated("")
fun <R> ScopedElement.foldRight(initial: R, operation: (Modifier.Element, R) -> R): R =
    this.foldRight(initial, operation)

@Deprecated("")
fun ScopedElement.plus(other: Modifier): Modifier = this.plus(other)

@Deprecated("")
fun ScopedElement.all(predicate: (Modifier.Element) -> Boolean): Boolean =
    this.all(predicate)
