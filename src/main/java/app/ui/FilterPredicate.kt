/*
 * A one-argument predicate that keeps a bounds pair when Objects2.matches finds that the pair's
 * key matches the stored node.
 */
package app.ui

class FilterPredicate(
    private val node: LayoutNode
) : LambdaBase<Boolean>(1),
    SingleArgFunction<BoundsPair, Boolean> {

    override fun invoke(pair: BoundsPair): Boolean {
        return Objects2.matches(pair.key(), node)
    }
}
