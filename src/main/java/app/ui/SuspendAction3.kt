/*
 * Suspendable step that prepares the store for a key and runs the action against it; only if the
 * store's flag provider then returns true for that key does it update the target with the key's
 * mapped scale.
 */
package app.ui

class SuspendAction3(
    private val store: KeyHolder,
    private val key: Any?,
    private val action: QuadFunction<*, *, *, *>
) : suspend () -> Unit {

    override suspend fun invoke() {
        store.prepare(key)
        runWithin(ValueProvider7(store), StoreAction(action, store))
        store.flagProvider().invoke(key).let { exists ->
            if (exists) {
                val scale = store.mapper().map(key)
                store.target().update(scale, store.updateSpec())
                store.put(key)
                store.remove(key)
            }
        }
    }
}
