/*
 * Zero-argument function that resolves the lazy owner through lazyViewModel on each call and
 * returns its viewModelStore.
 */
package app.ui

class ViewModelStoreLambda(
    val owner: Lazy<ViewModelStoreOwner>,
) : LambdaBase<NamedRegistry>(0), Function0<NamedRegistry> {
    override fun invoke(): NamedRegistry = lazyViewModel(owner).viewModelStore
}
