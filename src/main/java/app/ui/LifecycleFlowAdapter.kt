/*
 * Gives any LifecycleOwner a scope obtained from its lifecycle through scopeOf.
 */
package app.ui

internal fun LifecycleOwner.asScope(): LifecycleScope = lifecycle.scopeOf()
