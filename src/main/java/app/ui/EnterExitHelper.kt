/*
 * Declares an internal class that inherits ShareTransitionElementContainerState without adding
 * anything.
 */
package app.ui

internal class EnterExitHelper : ShareTransitionElementContainerState()
