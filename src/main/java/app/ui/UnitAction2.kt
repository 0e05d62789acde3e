/*
 * A shared Unit-producing action whose invoke only calls the empty noOp.
 */
package app.ui

internal object UnitAction2 : ValueProducer<Unit> {
    override fun invoke() {
        noOp()
    }

    fun noOp() {}
}
