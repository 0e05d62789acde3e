/*
 * Callback that casts its owner to CacheBuilder and builds the cache for its key.
 */
package app.ui

class BuildCacheAction(
    private val owner: Any, private val key: Any,
) : () -> Unit {
    override fun invoke() {
        onBuildCache(owner, key)
    }

    fun onBuildCache(store: Any?, slot: Any?) {
        store as CacheBuilder
        store.onBuildCache(slot)
    }
}
