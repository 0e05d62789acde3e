/*
 * Computes a span value through altpoint from the mapper's offset state and both column counts;
 * every other argument is ignored.
 */
package app.ui

internal class SpanOffsetComputer(
    private val scrollController: PointerOffsetMapper,
) : SpanComputer {

    override fun compute(lo: Int, hi: Int, prot: Int, flags: Int, sColumnCount: Int, bColumnCount: Int): Int {
        return altpoint(scrollController.offsetState(), sColumnCount, bColumnCount)
    }
}
