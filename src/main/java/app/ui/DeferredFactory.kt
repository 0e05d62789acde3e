/*
 * Builds a ValueHolder4 as a ParcelableState from a placeholder and a loader.
 */
package app.ui

object DeferredFactory {
    @JvmStatic
    fun <T> create(placeholder: T, loader: Supplier2<T>): ValueHolder4<T> {
        return ParcelableState(placeholder, loader)
    }
}
