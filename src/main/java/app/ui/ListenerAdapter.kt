package app.ui

/**
 * Adds each received event to [events] and reports it as handled.
 */
internal class ListenerAdapter(private val events: ListHolder<ChangeEvent>) : SingleArgFunction<ChangeEvent, Boolean> {
    override fun invoke(event: ChangeEvent): Boolean {
        events.add(event)
        return true
    }
}
