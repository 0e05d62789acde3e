/*
 * Declares a singleton that takes all its behaviour from Defaults36.
 */
package app.ui

object EmptyTransition : Defaults36()
