/*
 * Supplies CreationExtras: a given provider's result comes first, then the owner's default extras
 * when it has a default factory, else EmptyTarget.
 */
package app.ui

class ViewModelExtrasProvider2(
    private val extrasProvider: ValueProducer<CreationExtras>?,
    private val ownerHolder: ValueHolder20<ViewModelStoreOwner>
) : LambdaBase<CreationExtras>(0), ValueProducer<CreationExtras> {
    override fun invoke(): CreationExtras {
        // ownerHolder is read only when there is no provider or it returns null.
        return extrasProvider?.invoke() ?: when (val owner = ownerHolder.lazyValue) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> EmptyTarget
        }
    }
}
