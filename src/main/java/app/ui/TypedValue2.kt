/*
 * Holds a fixed Int value whose cache, policy and deferred forms are all the same
 * FixedDeferredSpec. Equality and hash depend only on that value, not on T.
 */
package app.ui

internal class TypedValue2<T>(value: Int = 0) : FocusSource<T> {

    val value: Int = value

    override fun equals(other: Any?): Boolean {
        return other is TypedValue2<*> && other.value == value
    }

    override fun hashCode(): Int = value

    /**
     * Ignores source and wraps value, so two calls return distinct but equal-valued specs.
     */
    override fun <V : ValueVector> createCacheValue(source: DispatcherHandle<T, V>): DeferredSpec<V> {
        return FixedDeferredSpec(value)
    }

    /**
     * Returning createCacheValue here means FixedDeferredSpec is also a CachePolicy;
     * createDeferred below relies on it also being a Deferred.
     */
    override fun <V : ValueVector> createCachePolicy(source: DispatcherHandle<T, V>): CachePolicy<V> = createCacheValue(source)

    override fun <V : ValueVector> createDeferred(source: DispatcherHandle<T, V>): Deferred<V> = createCacheValue(source)
}
