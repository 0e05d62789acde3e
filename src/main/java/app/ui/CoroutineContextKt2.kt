/*
 * Top-level wrappers that take a DayFormatter as an explicit argument and pass each call unchanged
 * to the matching context method on that formatter, returning its result.
 */
package app.ui

import kotlin.coroutines.CoroutineContext

// Context operations of a DayFormatter, forwarded to its element implementation.

fun plus(formatter: DayFormatter, context: CoroutineContext): CoroutineContext =
    formatter.plus(context)

fun <E : CoroutineContext.Element> get(formatter: DayFormatter, key: CoroutineContext.Key<E>): E? =
    formatter.get(key)


fun minusKey(formatter: DayFormatter, key: CoroutineContext.Key<*>): CoroutineContext =
    formatter.minusKey(key)

fun <R> fold(
    formatter: DayFormatter, initial: R, operation: (R, CoroutineContext.Element) -> R
): R = formatter.fold(initial, operation)
