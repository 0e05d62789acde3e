/*
 * Each call builds a fresh TrimPathDrawable; no instance is shared.
 */
package app.ui

val emptyStateFactory: () -> TrimPathDrawable = { TrimPathDrawable() }
