/*
 * Walks a list of elements in order and resolves the first one that yields a value, using a keyed
 * cache that is read under its lock and filled on a miss. The element's kind picks the rule. One
 * kind always returns, with the fetched value or a default. Another returns only when the fetch
 * gives a non-null value. A third collects elements that have no entry into a list, which is
 * returned alongside the result. Any other kind throws.
 */
package app.ui

import kotlin.Function1

fun resolveList(elements: List<Element5>, listSource: ParamScope, cache: KeyedCache, pending: SuspendAction16, defaultValue: Function1<ParamScope, Any?>): Pair4<List<Element5>?, Any?> {
    return resolveListImpl(elements, listSource, cache, pending, defaultValue)
}

fun resolveListImpl(elements: List<out Element5>, listSource: ParamScope, cache: KeyedCache, pending: SuspendAction16, defaultValue: Function1<in ParamScope, Any?>): Pair4<List<Element5>?, Any?> {
    val size = elements.size
    var complexParams: MutableList<Element5>? = null
    var index = 0
    while (index < size) {
        val element = elements[index]
        val kind = element.kind()
        val modes = Mode6.defaults
        // This kind ends the walk at the first such element; a failed fetch and a null value both
        // fall back to defaultValue.
        if (Mode6.isEqual(kind, modes.minWidth())) {
            val lock = KeyedCache.lockOf(cache)
            var found = false
            var value: Any? = null
            // look up a cached or evicted entry under the cache lock
            synchronized(lock) {
                val key = ValuePair(element, pending.key())
                // The cache is checked first and the eviction queue second, both keyed by the
                // element paired with the pending action's key.
                var entry = KeyedCache.cacheOf(cache).get(key) as AnyValue?
                if (entry == null) entry = KeyedCache.evictionQueueOf(cache).create(key) as AnyValue?
                if (entry != null) {
                    value = entry.value()
                    found = true
                }
            }
            if (!found) {
                value = try {
                    pending.fetch(element)
                } catch (e: Exception) {
                    defaultValue.invoke(listSource)
                }
                // The fetched value, or the default from a failed fetch, is stored so later calls
                // find it in the cache.
                KeyedCache.store(cache, element, pending, value, false, 8, null)
            }
            val resolved = value ?: defaultValue.invoke(listSource)
            return SizeSource.wrap(complexParams, ResultChain.resolve(listSource.valueScope(), resolved, element, listSource.scopeKey(), listSource.depth()))
        }
        if (Mode6.isEqual(kind, modes.zero())) {
            val lock = KeyedCache.lockOf(cache)
            var found = false
            var value: Any? = null
            synchronized(lock) {
                val key = ValuePair(element, pending.key())
                var entry = KeyedCache.cacheOf(cache).get(key) as AnyValue?
                if (entry == null) entry = KeyedCache.evictionQueueOf(cache).create(key) as AnyValue?
                if (entry != null) {
                    value = entry.value()
                    found = true
                }
            }
            if (!found) {
                // Here a failed fetch becomes null and is still stored; a null value lets the loop
                // move on to the next element.
                value = runCatching { pending.fetch(element) }.getOrNull()
                KeyedCache.store(cache, element, pending, value, false, 8, null)
            }
            if (value != null) {
                return SizeSource.wrap(complexParams, ResultChain.resolve(listSource.valueScope(), value, element, listSource.scopeKey(), listSource.depth()))
            }
        } else {
            if (!Mode6.isEqual(kind, modes.maxWidth())) {
                throw IllegalStateException(StringBuilder(TextDecoder.decode("", (MessageSeeds.seed() xor 0xFFFF9620.toInt()).toShort(), (MessageSeeds.seed() xor 0xFFFFF7D4.toInt()).toShort())).append(element).toString())
            }
            val entry = cache.find(element, pending)
            if (entry == null) {
                // Elements with no entry are gathered. For example, [A with no entry, B with a
                // value] returns [A] paired with B's resolved value.
                if (complexParams == null) complexParams = DefaultIds.listOf(arrayOf(element)) else complexParams.add(element)
            } else if (!AnyValue.isEmpty(entry.value()) && entry.value() != null) {
                return SizeSource.wrap(complexParams, ResultChain.resolve(listSource.valueScope(), entry.value(), element, listSource.scopeKey(), listSource.depth()))
            }
        }
        index++
    }
    // No element resolved, so the default is returned together with whatever was gathered.
    return SizeSource.wrap(complexParams, defaultValue.invoke(listSource))
}
