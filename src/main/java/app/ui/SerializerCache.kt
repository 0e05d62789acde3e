/*
 * Caches factory results by JVM class and then by the list of argument keys. Failures are cached
 * too, because runCatching stores a failed Result, so a throwing factory is not retried for the
 * same key.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

public class SerializerCache<T : Any>(
    public val factory: (ReflectedClass<Any>, List<KeyProvider>) -> PathVisitor<T>,
) : SerializerProvider<T> {
    private val cache = ConcurrentHashMap<Class<*>, ResultCache<T>>()

    override fun provide(type: ReflectedClass<Any>, args: List<KeyProvider>): Result<PathVisitor<T>?> {
        val outer = cache.getOrPut(jvmClass(type)) {
            ResultCache()
        }
        val key = args.map { p -> ArgKey(p) }

        return outer.serializers.getOrPut(key) {
            runCatching { factory(type, args) }
        }
    }
}
