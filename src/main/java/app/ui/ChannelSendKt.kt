/*
 * Keeps offer only to point callers to trySendValue; any call fails at compile time.
 */
package app.ui

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Deprecated in the favour of 'trySend' method",
    replaceWith = ReplaceWith("trySend(element).isSuccess")
)
public fun <E> MessageChannel<in E>.offer(element: E): Boolean =
    trySendValue(this, element)
