/*
 * Wraps running the density's suspending work as a WorkScope block.
 */
package app.ui

internal fun sequenceBuilderLambda(density: SuspendingDensity): suspend WorkScope.() -> Unit = { density.runSuspending() }
