/*
 * Entry points for getting view models from a ViewModelStoreOwner. Each function forwards its
 * arguments unchanged and in order to ViewModelFactoriesKt or ViewModelClassFactoriesKt and
 * returns the result. Keys, factories, CreationExtras and the Composer values changed and defaults
 * are all handled by those targets.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * This is the extension form: the receiver becomes the owner argument of createViewModel.
 */
public fun <VM : CloseableScope> ViewModelStoreOwner.viewModel(
    key: String?,
    factory: SingleArgFunction<in CreationExtras, out VM>,
    composer: Composer,
    changed: Int,
    defaults: Int
): VM {
    return ViewModelFactoriesKt.createViewModel(this, key, factory, composer, changed, defaults)
}

/**
 * The only function here with no Composer parameters; it resolves a view model by class and key
 * with explicit extras.
 */
public fun <VM : CloseableScope> viewModelByKey(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: ReflectedClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    return ViewModelFactoriesKt.viewModelOfClass(viewModelStoreOwner, modelClass, key, factory, extras)
}

fun <VM : CloseableScope> viewModelFor(
    modelClass: ReflectedClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer,
    changed: Int,
    defaults: Int
): VM {
    return ViewModelFactoriesKt.viewModelByKey(modelClass, viewModelStoreOwner, key, factory, extras, composer, changed, defaults)
}

/**
 * HIDDEN removes this function and the next from source resolution while leaving them callable
 * from already compiled code.
 */
@Deprecated(
    "Superseded by viewModel that takes CreationExtras",
    level = DeprecationLevel.HIDDEN
)
public fun <VM : CloseableScope> viewModelLegacy(
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    composer: Composer,
    changed: Int,
    defaults: Int
): VM {
    return ViewModelClassFactoriesKt.viewModelLegacy(viewModelStoreOwner, key, factory, composer, changed, defaults)
}

@Deprecated(
    "Superseded by viewModel that takes CreationExtras",
    level = DeprecationLevel.HIDDEN
)
/**
 * Takes an untyped Class, so it returns a plain CloseableScope that callers must cast.
 */
fun viewModelOf(
    viewModelClass: Class<*>,
    owner: ViewModelStoreOwner,
    named: String?,
    factory: ViewModelProvider.Factory?,
    composer: Composer,
    changed: Int,
    defaults: Int
): CloseableScope {
    return ViewModelClassFactoriesKt.viewModelOf(viewModelClass, owner, named, factory, composer, changed, defaults)
}

/**
 * Same parameters as viewModelFor, but takes a java.lang.Class rather than a ReflectedClass.
 */
fun <VM : CloseableScope> viewModelForClass(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer,
    changed: Int,
    defaults: Int
): VM {
    return ViewModelClassFactoriesKt.viewModelOfJavaClass(modelClass, viewModelStoreOwner, key, factory, extras, composer, changed, defaults)
}

/**
 * Has viewModelLegacy's parameters plus CreationExtras, but is routed to ViewModelFactoriesKt
 * instead.
 */
fun <VM : CloseableScope> viewModelWithExtras(
    viewModelStoreOwner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer,
    changed: Int,
    defaults: Int
): VM {
    return ViewModelFactoriesKt.viewModelWithExtras(viewModelStoreOwner, key, factory, extras, composer, changed, defaults)
}
