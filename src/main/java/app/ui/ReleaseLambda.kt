/*
 * When invoked, disposes the captured owner through DisposableOwner.
 */
package app.ui

class ReleaseLambda(private val owner: DisposableOwner) : LambdaBase<Unit>(0), ValueProducer<Unit> {
    override fun invoke() {
        DisposableOwner.dispose(owner)
    }
}
