/*
 * A zero-argument function that resolves the owner through FragmentViewModelsKt.lazyValue on each
 * call. It returns that owner's ViewModelStore.
 */
package app.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class StoreOwnerLambda(
    private val holder: ValueHolder20<out ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return FragmentViewModelsKt.lazyValue(holder).viewModelStore
    }
}
