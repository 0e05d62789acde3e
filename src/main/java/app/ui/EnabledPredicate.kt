/*
 * Reports whether an EventSource is enabled for the wrapped level's value.
 */
package app.ui

internal class EnabledPredicate(private val level: Level2) :
    SingleArgFunction<EventSource, Boolean> {
    override fun invoke(ev: EventSource) = ev.isEnabled(level.value)
}
