/*
 * Mutable shared lock, optional invalidation target, and holders list.
 */
package app.ui

class ObservableState2<T> {
    var lock: Any = Any()
    var invalidatable: Invalidatable? = null
    var holders: MutableList<ComposableHolder3<T>> = mutableListOf()
}
