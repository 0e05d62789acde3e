package app.ui

/**
 * Callback that does nothing with the event it receives.
 */
object NoOpConsumer7 : Consumer7<Event3> {
    override fun invoke(event: Event3) {
        // It is intentionally empty
    }
}
