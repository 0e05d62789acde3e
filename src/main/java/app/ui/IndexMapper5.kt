package app.ui

class IndexMapper5(
    @JvmField val presenter: PagingPresenter,
    @JvmField val transform: SingleArgFunction<Int, Int>,
) : SingleArgFunction<Int, Int> {

    override fun invoke(index: Int): Int {
        val length = presenter.lengthState[presenter.scope.key()]?.value ?: FocusRequesterValue.ZERO
        val packed = index.toLong()
        // The index is placed in both the high and the low 32 bits.
        return transform(-IndexMath.toInt(presenter.lookup(
            FocusRequesterValue.fromPacked((packed and 0xffffffffL) or (packed shl 32)),
            length
        )) - index)
    }
}
