/*
 * One-argument function that casts its input to FocusChangeHandler and then ignores it; an
 * argument of another type still throws.
 */
package app.ui

internal object NoOpConsumer15 : LambdaBase<Unit>(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return consume(p1 as FocusChangeHandler)
    }
    fun consume(handler: FocusChangeHandler) {}
}
