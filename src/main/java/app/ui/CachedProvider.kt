/*
 * Gives each composition local its own ValueProducer, built by cacheFactory on first request and
 * held in a soft cache so later get calls reuse it until that cache lets it go.
 */
package app.ui

public class CachedProvider<T : Any?>(
    cacheFactory: Function1<@ParameterName(name = "key") CompositionLocal<*>, ValueProducer<T>>,
) : ProviderFactory4<T> {
    public val cacheFactory: Function1<@ParameterName(name = "key") CompositionLocal<*>, ValueProducer<T>> =
        cacheFactory

    private val cache: SoftCache<CachedValue<T>> = SoftCache<CachedValue<T>>()

    public override fun get(key: CompositionLocal<Any>): ValueProducer<T> {
        val entry = cache.get(keyOf(key))
        // Reuse the softly held value when present, otherwise create and store it.
        val stored = entry.reference.get()
        return (stored ?: entry.getOrSet { CachedValue(cacheFactory(key)) }).value
    }

    public override fun hasLocal(key: CompositionLocal<*>): Boolean {
        // Only checks the cache for the key; it never calls cacheFactory.
        return cache.contains(keyOf(key));
    }
}
