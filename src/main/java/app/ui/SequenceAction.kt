package app.ui

/**
 * A [SingleArgFunction] that sequentially invokes two other [SingleArgFunction] lambdas.
 *
 * This is a [LambdaBase] implementation that composes two other
 * unary functions, calling the second one after the first has been
 * invoked with the same argument.
 *
 * @property first The first function to be invoked.
 * @property second The second function to be invoked.
 */
class SequenceAction(
    private val first: SingleArgFunction<Any?, Unit>,
    private val second: SingleArgFunction<Any?, Unit>
) : LambdaBase<Unit>(1), SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?) {
        run(p1)
    }

    fun run(
        p1: Any?
    ) {
        first.invoke(p1)
        second.invoke(p1)
    }
}
