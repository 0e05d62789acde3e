/*
 * Zero-argument function whose invocation does nothing and returns Unit.
 */
package app.ui

object NoOpAction9 : LambdaBase(0), ValueProducer<Unit> {
    override fun invoke() {
        invokeNoOp();
    }

    fun invokeNoOp() {
        // Intentionally empty
    }
}
