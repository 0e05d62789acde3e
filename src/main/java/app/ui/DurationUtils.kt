/*
 * A deprecated alias that returns the Long from awaitCompletion() on a LayerProvider.
 */
package app.ui

@Deprecated("Use awaitCompletion()")
fun LayerProvider.millisOf(): Long = awaitCompletion()
