/*
 * Declares a type that exposes one NamedRegistry through its viewModelStore property.
 */
package app.ui

interface ViewModelStoreHolder {

    val viewModelStore: NamedRegistry
}
