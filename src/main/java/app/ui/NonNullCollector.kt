/*
 * Adds the latest event of the holder's current context to the list, or returns false when there
 * is none.
 */
package app.ui

class NonNullCollector(
    @JvmField val holder: ContextHolder8,
) : LambdaBase<Boolean>(1), SingleArgFunction<MutableList<Event2>, Boolean> {
    override fun invoke(p1: MutableList<Event2>): Boolean = holder.currentContext().latestEvent()?.let { p1.add(it) } ?: false
}
