/*
 * Extension functions on ListSource, each forwarding to the same-named call on the receiver with
 * its arguments unchanged, covering folds, predicate checks, index searches and joining with a
 * Modifier.
 */
package app.ui

/**
 * The operation receives the accumulator first and the element second.
 */
fun <R> ListSource.fold(initial: R, operation: (acc: R, ListElement) -> R): R = this.fold(initial, operation)
/**
 * The parameter order is reversed here: element first, accumulator second.
 */
fun <R> ListSource.foldRight(initial: R, operation: (ListElement, acc: R) -> R): R = this.foldRight(initial, operation)
fun ListSource.findFirstIndex(parent: LayoutNodeProvider, elementType: IntCodec, startIndex: Int): Int = this.findFirstIndex(parent, elementType, startIndex)
fun ListSource.any(predicate: (ListElement) -> Boolean): Boolean = this.any(predicate)
/**
 * Joins the list with a Modifier and returns a Modifier.
 */
fun ListSource.then(other: Modifier): Modifier = this.then(other)
fun ListSource.all(predicate: (ListElement) -> Boolean): Boolean = this.all(predicate)
fun ListSource.findLastIndex(parent: LayoutNodeProvider, elementType: IntCodec, startIndex: Int): Int = this.findLastIndex(parent, elementType, startIndex)
fun ListSource.indexOfLast(parent: LayoutNodeProvider, elementType: IntCodec, startIndex: Int): Int = this.indexOfLast(parent, elementType, startIndex)
fun ListSource.indexOfFirst(parent: LayoutNodeProvider, elementType: IntCodec, startIndex: Int): Int = this.indexOfFirst(parent, elementType, startIndex)
