/*
 * A stateless singleton source whose public calls each send a fixed id to route. Depending on the
 * seeded remainder, a branch returns this same object, a NoElementsIterator, or the result of
 * skipSequence or limitSequence.
 */
package app.ui

public object IterableSequence : IterableSource, TrimmableSource {
    // Routes calls by an id that is reduced with a runtime seed.
    private fun route(id: Int, vararg args: Any?): Any? {
        // Unmatched remainders give null, so callers that cast the result to a non-null type
        // throw.
        return when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1 -> {
                // The cast only checks that the count is an Int; the count is then discarded and
                // the singleton returned unchanged.
                args[0] as Int
                IterableSequence
            }
            2 -> {
                args[0] as Int
                IterableSequence
            }
            1327 -> NoElementsIterator
            3931 -> skipSequence(args[0] as Int)
            5425 -> limitSequence(args[0] as Int)
            else -> null
        }
    }

    override fun iterator(): Iterator<*> = route(326834) as Iterator<*>

    fun skipSequence(count: Int): IterableSequence = route(265722, count) as IterableSequence

    override fun skip(count: Int): IterableSource = route(143434, count) as IterableSource

    override fun limit(count: Int): IterableSource = route(463792, count) as IterableSource

    fun limitSequence(count: Int): IterableSequence = route(172719, count) as IterableSequence

    override fun dispatch(id: Int, vararg args: Any?): Any? = route(id, *args)
}
