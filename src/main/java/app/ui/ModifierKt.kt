/*
 * Declares Modifier extensions that share names and signatures with Modifier's own member
 * functions, and each body forwards to the member, because Kotlin picks a member over an
 * extension.
 */
package app.ui

import androidx.compose.ui.Modifier

/**
 * The ERROR level makes any call that resolves to one of these extensions fail to compile, while
 * ordinary calls reach the members instead.
 */
@Deprecated(level = DeprecationLevel.ERROR, message = "")
fun Modifier.any(predicate: (Modifier.Element) -> Boolean): Boolean = any(predicate)

@Deprecated(level = DeprecationLevel.ERROR, message = "")
fun  <R> Modifier.foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
    foldIn(initial, operation)

@Deprecated(level = DeprecationLevel.ERROR, message = "")
fun Modifier.then(other: Modifier): Modifier = then(other)

@Deprecated(level = DeprecationLevel.ERROR, message = "")
fun Modifier.all(predicate: (Modifier.Element) -> Boolean): Boolean = all(predicate)

@Deprecated(level = DeprecationLevel.ERROR, message = "")
fun  <R> Modifier.foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
    foldOut(initial, operation)
