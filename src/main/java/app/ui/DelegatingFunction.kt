/*
 * Forwards each invoke call to the wrapped producer and returns its result unchanged.
 */
package app.ui

internal class DelegatingFunction(
    private val delegate: ValueProducer<out ViewModelStoreOwner?>,
) : ValueProducer<ViewModelStoreOwner?> {
    override fun invoke(): ViewModelStoreOwner? = delegate()
}
