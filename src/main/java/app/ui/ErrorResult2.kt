/*
 * Wraps a Throwable in a CoroutineScope2 built with Int.MAX_VALUE and null.
 */
package app.ui

internal class ErrorResult2<T>(
    val error: Throwable,
) : CoroutineScope2<T>(Int.MAX_VALUE, null)
