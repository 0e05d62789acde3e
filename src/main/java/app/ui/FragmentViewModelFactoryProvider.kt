/*
 * Resolves the ViewModel factory to use for a fragment. The owner from viewModelProducer supplies
 * its own default factory when it has one, and the fragment's default factory is used otherwise.
 */
package app.ui

import androidx.fragment.app.Fragment

internal class FragmentViewModelFactoryProvider(
  @JvmField val fragment: Fragment,
  producer: LazyValue<out ViewModelStoreOwner>,
) : ValueProducer<ComponentFactory> {
  @JvmField
  val viewModelProducer: LazyValue<ViewModelStoreOwner> = producer as LazyValue<ViewModelStoreOwner>

  override fun invoke(): ComponentFactory {
    val viewModelStoreOwner = resolveOwner(viewModelProducer)
    val factoryOwner = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
      viewModelStoreOwner
    } else {
      null
    }
    // A null factory from the owner also falls back to the fragment's.
    if (factoryOwner != null) {
      val defaultViewModelProviderFactory = factoryOwner.defaultViewModelProviderFactory
      if (defaultViewModelProviderFactory != null) {
        return defaultViewModelProviderFactory
      }
    }
    return fragment.defaultViewModelProviderFactory
  }
}
