/*
 * Adapts a no-argument callback to a function that takes an Offset, which is ignored.
 */
package app.ui

class InvokeLambda2(
    private val callback: ValueProducer<Unit>,
) : SingleArgFunction<Offset, Unit> {
    override fun invoke(offset: Offset) {
        callback()
    }
}
