/*
 * Keeps two linked maps: one from callbacks to their observations, and one from each observation's
 * second value back to a callback. register fills both maps. processNode moves a node's pending
 * callbacks into the forward map, tagged with a filter for that node. remove drops a callback and
 * empties the reverse map once no callback remains.
 */
package app.ui

internal class RequestCache {
    private val cacheA: MultiValueMap<Any, Any> = MultiValueMap()
    private val cacheB: MultiValueMap<Any, Any> = MultiValueMap()

    fun processNode(node: LayoutNode) {
        // The node's entry is removed first, so a second call for the same node adds nothing.
        val cachedData = cacheB.map.remove(node)
        if (cachedData != null) {
            when (cachedData) {
                is ContextHolder -> {
                    // A ContextHolder entry stands for several callbacks, and each one is
                    // registered against the node separately.
                    cachedData.forEach {
                        cacheA.add(it as FunctionHolder5<Any>, FilterPredicate(node))
                    }
                }
                else -> {
                    cacheA.add(cachedData as FunctionHolder5<Any>, FilterPredicate(node))
                }
            }
        }
    }

    fun contains(callback: FunctionHolder5<Any>) = cacheA.contains(callback)

    fun remove(callback: FunctionHolder5<Any>): Bounds2? {
        val observation = cacheA.remove(callback) as Bounds2?
        if (cacheA.isEmpty()) {
            // There are no more callbacks registered, so the reverse lookup is cleared too.
            cacheB.clear()
        }
        return observation
    }

    fun register(callback: FunctionHolder5<Any>, observation: Bounds2) {
        cacheA.set(callback, observation)
        cacheB.set(observation.second, callback)
    }

    fun clearAll() {
        cacheA.clear()
        cacheB.clear()
    }
}
