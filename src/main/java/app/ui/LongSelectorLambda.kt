package app.ui

internal class LongSelectorLambda(private val selector: SingleArgFunction<Timestamp2, InlineLong>) : LambdaBase<InlineLong>(2),
    BinaryFunction2 {
    override fun invoke(p1: Any, p2: Any): InlineLong {
        return select(p1 as Timestamp2, (p2 as Number).toInt())
    }

    /** Selects a long value for the given timestamp; the index is ignored. */
    fun select(timestamp: Timestamp2, dimension: Int): InlineLong {
        return selector.invoke(timestamp)
    }
}
