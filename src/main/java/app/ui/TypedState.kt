/*
 * State contract that exposes a current value plus supplier and holder views of it.
 */
package app.ui

interface TypedState<T> : ValueProvider3<T> {
    override val value: T
    fun supplier(): Supplier2<T>
    fun valueHolder(): ValueHolder12<T>
}
