/*
 * A no-argument callback that, holding the registry's lock, removes its entry from the shared
 * registry under the string form of the entry's key.
 */
package app.ui

class UnregisterAction(val entry: RegisteredEntry) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        unregister()
    }

    fun unregister() {
        val registry = RegisteredEntry.registry
        val lock = registry.lock
        val target = entry
        synchronized(lock) {
            registry.entries.remove(target.key.toString())
        }
    }
}
