/*
 * Declares an abstract base class that only this module can construct.
 */
package app.ui

abstract class TransitionBase2 internal constructor()
