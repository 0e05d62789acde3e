/*
 * Implements an event handler that deliberately ignores every event.
 */
package app.ui

object NoOpConsumer4 : (Event3) -> Unit {
    override fun invoke(event: Event3) {
    }
}
