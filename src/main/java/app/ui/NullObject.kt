/*
 * Singleton TransitionBase2 instance with no added members.
 */
package app.ui

object NullObject : TransitionBase2()
