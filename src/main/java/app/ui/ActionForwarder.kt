package app.ui

/**
 * Forwards each incoming range to [target] and then to the wrapped function.
 */
class ActionForwarder(
    private val target: ActionTarget,
    f: SingleArgFunction<in Range2, Unit>
) : LambdaBase(arity = 1), SingleArgFunction<Any,  Unit> {
    private val function: SingleArgFunction<Range2, Unit> =
        f as SingleArgFunction<Range2, Unit>

    override fun invoke(a1: Any) {
        forward(range = a1 as Range2)
    }

    fun forward(range: Range2) {
        target.accept(range)
        function(range)
    }
}
