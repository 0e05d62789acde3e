/*
 * Looks up visitor results in a two-level cache keyed by class, then by the wrapped type-argument
 * list, and calls the factory only on a miss.
 */
package app.ui

class CachingSerializer<T>(private val factory: (type: ReflectedClass<Any?>, args: List<TypeArgument>) -> PathVisitor<T>) :
    CacheLookup<T> {
    private val cache =
        ValueCache<ResultCache<T>>()

    override fun lookup(type: ReflectedClass<Any?>, args: List<TypeArgument>): Result<PathVisitor<T>> {
        val reference = cache[TypeKeys.key(type)]
        val entry = reference.value.get()
            ?: reference.getOrSet(SupplierFactory())

        val keys = args.map { CacheKey(it) }
        val map = ResultCache.map(entry)
        val serializer = map[keys] ?: run {
            // runCatching turns a factory failure into a failed Result, so failures are cached
            // too.
            val newSerializer = runCatching { factory(type, args) }
            // If another value was stored first, putIfAbsent returns it and the new one is
            // dropped.
            map.putIfAbsent(keys, newSerializer) ?: newSerializer
        }
        return serializer
    }
}
