package app.ui

/**
 * Checks whether an [EventSource] has the given flag.
 */
class FlagPredicate2(@JvmField val flag: Int) : SingleArgFunction<EventSource, Boolean> {
    override fun invoke(source: EventSource): Boolean = source.hasFlag(flag)
}
