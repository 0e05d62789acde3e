/*
 * Resolves the start, top, bottom and end edges through EdgeLookup with the default and the
 * enabler, then combines the four results in that order.
 */
package app.ui

object AnimationCombiner : LambdaBase(2), BinaryFunction2<Matcher2, Edges, Any> {
    override fun invoke(enabler: Matcher2, edges: Edges) = EdgeValues.combine(
        EdgeLookup.lookup(edges.start, EdgeLookup.default, enabler),
        EdgeLookup.lookup(edges.top, EdgeLookup.default, enabler),
        EdgeLookup.lookup(edges.bottom, EdgeLookup.default, enabler),
        EdgeLookup.lookup(edges.end, EdgeLookup.default, enabler)
    )
}
