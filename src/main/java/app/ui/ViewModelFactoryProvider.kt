/*
 * Supplies a view model factory on each call: the default factory of the owner resolved from the
 * producer when it offers one, otherwise the fragment's own default.
 */
package app.ui

import androidx.fragment.app.Fragment

@Marker4
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val viewModelStoreOwnerProducer: ValueHolder20<ViewModelStoreOwner>,
) : () -> ComponentFactory2 {
    override fun invoke(): ComponentFactory2 {
        val viewModelStoreOwner = lazyViewModel(viewModelStoreOwnerProducer)
        return (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
