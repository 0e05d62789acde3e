/*
 * Zero-argument callback that registers the stored observer with the stored LiveDataHolder each
 * time it is invoked.
 */
package app.ui

internal class ExecuteAction2(
    private val holder: LiveDataHolder,
    private val observer: CompositionObserver
) : LambdaBase<Unit>(0), ValueProducer<Unit> {
    override fun invoke() = execute()

    fun execute() {
        holder.observe(observer)
    }
}
