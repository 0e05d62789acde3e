/*
 * A concrete subclass of CoroutineSuspension that adds no members of its own.
 */
package app.ui

class DefaultLayoutJob : CoroutineSuspension()
