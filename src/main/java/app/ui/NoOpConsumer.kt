/*
 * Singleton callback that accepts a focus-change handler and does nothing with it.
 */
package app.ui

object NoOpConsumer : (FocusChangeHandler) -> Unit {
    override fun invoke(handler: FocusChangeHandler) { /* intentionally empty */ }
}
