package app.ui

/**
 * Creates a new [ForwardingTask] for [owner] on each call; the event itself is not used.
 */
internal class ObjectFactory(private val owner: Owner) : (Event) -> Callback9 {
    override fun invoke(event: Event): Callback9 = ForwardingTask(owner)
}
