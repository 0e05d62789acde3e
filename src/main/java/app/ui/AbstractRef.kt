/*
 * Sealed base holding a producer function that supplies a value of T.
 */
package app.ui

sealed class AbstractRef<T>(
    val producer: () -> T
)
