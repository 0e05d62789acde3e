package app.ui

class NegatedOffsetLambda(
    @JvmField val block: SingleArgFunction<Int, Int>,
    @JvmField val state: PagingPresenter,
) : LambdaBase(1), SingleArgFunction<Any?, Any> {
    fun invoke(p1: Int): Int {
        val offsetBlock: SingleArgFunction<Int, Int> = block
        val presenter: PagingPresenter = state
        val packedSource: Long = p1.toLong()
        // The value is packed into both the low and the high half of the long.
        return offsetBlock.invoke(-PackedInts.y(PagingPresenter.lengthOf(presenter, FocusRequesterValue.pack(packedSource and 4294967295L or (packedSource shl 32)), PagingPresenter.scopeOf(state))) - p1)
    }

    override fun invoke(p1: Any?): Any {
        val p1: Int = (p1 as Number).toInt()
        return Integer.valueOf(this.invoke(p1))
    }
}
