package app.ui

/**
 * Modifier node that hands input events to two optional predicates.
 */
class DualPredicateFilter(
    var firstPredicate: SingleArgFunction<in ScrollMetrics, Boolean>?,
    var secondPredicate: SingleArgFunction<in ScrollMetrics, Boolean>?
) : ModifierNodeBase(),
    InputHandler2 {

    override fun onPreEvent(event: ScrollMetrics): Boolean {
        return secondPredicate?.invoke(event) ?: false
    }

    override fun onEvent(event: ScrollMetrics): Boolean {
        return firstPredicate?.invoke(event) ?: false
    }
}
