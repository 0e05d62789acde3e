package app.ui

internal class IndexMapper4(
    private val mapper: (Int) -> Int,
    private val pagingPresenter: PagingPresenter,
) : (Int) -> Int {
    override fun invoke(index: Int): Int = map(index)

    fun map(i: Int): Int {
        val base = pagingPresenter.scope.toInt()
        // The index is packed into both the high and the low 32 bits.
        val packed = (i.toLong() and 0xffffffffL) or (i.toLong() shl 32)
        val offsetFromState = offsetToInt(
            PagingPresenter.offsetFor(pagingPresenter, PackedSize(packed), pagingPresenter.scope)
        )
        return mapper(base - offsetFromState)
    }
}
