/*
 * A single shared TransitionBase2 instance that adds no members of its own.
 */
package app.ui

internal object NoopScope : TransitionBase2()
