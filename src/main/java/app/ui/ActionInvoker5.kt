/*
 * Singleton callback that looks up the ActionDispatcher for an ArrayClient and dispatches the
 * given function to it.
 */
package app.ui

object ActionInvoker5 : BinaryFunction2<
        ArrayClient,
        SingleArgFunction<MutableVector<ActionInvoker>, Unit>
> {
    override fun invoke(p1: ArrayClient, p2: SingleArgFunction<MutableVector<ActionInvoker>, Unit>) {
        ActionDispatcher.of(p1).dispatch(p2)
    }
}
