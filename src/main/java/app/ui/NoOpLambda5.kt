/*
 * Single-argument callable that ignores its Element and does no work.
 */
package app.ui

internal object NoOpLambda5 : LambdaBase<Unit>(1),
    SingleArgFunction<Element, Unit> {
    /** Does nothing. */
    fun onDetached(element: Element) {}

    override fun invoke(p1: Element) {
        onDetached(p1)
        return Unit
    }
}
