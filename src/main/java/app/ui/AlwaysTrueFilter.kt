/*
 * Filter function that accepts every EventSource without checking it.
 */
package app.ui

object AlwaysTrueFilter : (EventSource) -> Boolean {
    override fun invoke(source: EventSource): Boolean {
        return true
    }
}
