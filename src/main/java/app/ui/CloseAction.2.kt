/*
 * A zero-argument callback that closes the given lifecycle each time it is invoked.
 */
package app.ui

class CloseAction(
    private val lifecycle: Lifecycle5
) : LambdaBase<Unit>(0), ValueProducer<Unit> {

    override fun invoke() {
        closeLifecycle()
    }

    fun closeLifecycle() {
        lifecycle.close()
    }
}
