/*
 * Resolves an index through lookup.combine(0, index) and ignores the layout direction.
 */
package app.ui

internal class IndexLookup(
    private val lookup: IntCombiner
) : Function2<Int, LayoutDirection, Int?> {
    override fun invoke(p1: Int, p2: LayoutDirection): Int? {
        return lookup.combine(0, p1)
    }
}
