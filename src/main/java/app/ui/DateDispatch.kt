/*
 * Extension helpers over a single coroutine context element that forward to the standard
 * CoroutineContext operations: combining with another context, looking up an element by key and
 * removing a key.
 */
package app.ui

import kotlin.coroutines.CoroutineContext

internal fun <R> CoroutineContext.Element.fold(
    initial: R,
    operation: (R, CoroutineContext.Element) -> R
): R = fold(initial, operation)

/**
 * Elements in the right-hand context replace this element when their keys match.
 */
fun CoroutineContext.Element.getContextElement(context: CoroutineContext): CoroutineContext = this + context

fun <E : CoroutineContext.Element> CoroutineContext.Element.getElement(key: CoroutineContext.Key<E>): E? = this[key]

/**
 * Returns the empty context when the key matches this element, otherwise this element unchanged.
 */
internal fun CoroutineContext.Element.findElement(key: CoroutineContext.Key<*>): CoroutineContext = minusKey(key)
