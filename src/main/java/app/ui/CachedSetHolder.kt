/*
 * Declares a context key for registered items, defaulting to DefaultItemSet.
 */
package app.ui

val cached: ContextKey<Set<RegisteredItem>> = ContextKeys.create(DefaultItemSet)
