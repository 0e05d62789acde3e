/*
 * Maps an index to a value by applying mapping to the distance from a length in the presenter's
 * state back to the index.
 */
package app.ui

class FrameIndexMapper(
    private val mapping: Function1<Int, Int>,
    private val presenter: PagingPresenter,
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        val packed = index.toLong()
        // The index goes into both 32-bit halves of the key.
        val key = FocusRequesterValue((packed and 0xffffffffL) or (packed shl 32))
        val scope = PagingPresenter.scope(presenter)
        val state = PagingPresenter.lengthState(presenter, key, scope)
        // Example: state.x of -10 and index 3 give mapping(10 - 3), that is mapping(7).
        val length = -state.x
        return mapping(length - index)
    }
}
