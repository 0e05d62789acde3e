/*
 * Returns a list of the phase's first index and second index, in that order.
 */
package app.ui

object IntPairListMapper : (Matcher2?, Phase) -> List<Int> {
    override fun invoke(matcher: Matcher2?, phase: Phase): List<Int> {
        return DefaultIds.toList(arrayOf<Int>(phase.firstIndex(), phase.secondIndex()))
    }
}
