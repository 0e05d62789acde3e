package app.ui

/**
 * Passes each [Range2] it is invoked with on to the wrapped [RangeHolder].
 */
class SingleArgLambda(private val setValue: RangeHolder) : LambdaBase(1), Function1<Range2, Unit> {
    override fun invoke(p1: Range2) {
        setValue.setRange(p1)
    }
}
