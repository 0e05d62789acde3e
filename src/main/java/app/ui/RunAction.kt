/*
 * Zero-argument callback; each time it is invoked, it calls release on the owner given at
 * construction.
 */
package app.ui

class RunAction(private val owner: DisposableOwner) : LambdaBase(0), ValueProducer<Unit> {
    override fun invoke() {
        run()
    }

    fun run() { owner.release() }
}
