/*
 * Each method takes the instance lock around the insertion-ordered route set. snapshot returns a
 * copy made under that lock, so callers can iterate it without holding the lock.
 */
package app.ui

class SynchronizedLinkedSet {
    @JvmField
    val routes: MutableSet<ProxyRoute> = LinkedHashSet()

    fun contains(route: ProxyRoute): Boolean = synchronized(this) { routes.contains(route) }
    fun remove(route: ProxyRoute) {
        synchronized(this) { routes.remove(route) }
    }
    fun add(route: ProxyRoute) {
        synchronized(this) { routes.add(route) }
    }
    fun snapshot(): Set<ProxyRoute> = synchronized(this) { routes.toSet() }
}
