/*
 * A ScrollMetrics predicate that returns false for every input.
 */
package app.ui

private object FalsePredicate : (ScrollMetrics) -> Boolean {
    override fun invoke(p1: ScrollMetrics) = false
}
