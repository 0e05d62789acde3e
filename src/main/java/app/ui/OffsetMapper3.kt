package app.ui

/**
 * Computes the negated offset for an index from the presenter's current state
 * and passes it through [offsetFn].
 */
class OffsetMapper3(
    val presenter: PagingPresenter,
    val offsetFn: SingleArgFunction<Int, Int>,
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {

    override fun invoke(index: Any?): Any? = compute((index as Number).toInt())

    fun compute(i: Int): Int {
        val stored = presenter.stateStore().get(presenter.keyProvider().key()) as ValueProvider3?
        val applied = if (stored != null) (stored.value as FocusRequesterValue).packed else FocusRequesterValue.Unset.unpackedDefault
        return offsetFn.invoke((-PackedInts.xOf(
            PagingPresenter.lengthState(
                presenter,
                FocusRequesterValue.make(packed = (i.toLong() and 0xFFFFFFFFL) or (i.toLong() shl 32)),
                applied,
            )
        ) - i))
    }
}
