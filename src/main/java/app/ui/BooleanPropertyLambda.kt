/*
 * Predicate that reports whether an event source matches the threshold taken from the given level.
 */
package app.ui

class BooleanPropertyLambda(
    private val level: Level2,
) : SingleArgFunction<EventSource, Boolean> {
    override fun invoke(eventSource: EventSource): Boolean = eventSource.matches(level.threshold())
}
