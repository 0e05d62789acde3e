/*
 * Internal concrete subclass of DefaultViewTransition2 that adds no members of its own.
 */
package app.ui

internal class DefaultViewTransition : DefaultViewTransition2()
