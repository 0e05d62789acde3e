/*
 * Ignores the direction and returns the combiner's result for zero and the index.
 */
package app.ui

class IndexedLookup(
    val combiner: IntCombiner
) : (Int, Direction2) -> Int? {
    override fun invoke(index: Int, direction: Direction2): Int? {
        return combiner.combine(0, index)
    }
}
