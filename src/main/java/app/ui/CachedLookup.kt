/*
 * Calls Resolver6.lookup and, on a non-null result, returns whatever the resolver's cache gives
 * back from storing it; null skips the cache.
 */
package app.ui

class CachedLookup(
    val resolver: Resolver6,
    val context: Context3,
    val key: () -> LayoutInfo?
) : Lambda<LayoutInfo?>(0), () -> LayoutInfo? {
    override operator fun invoke(): LayoutInfo? {
        val info = Resolver6.lookup(resolver, context, key)
        return info?.let { resolver.cache().store(it) }
    }
}
