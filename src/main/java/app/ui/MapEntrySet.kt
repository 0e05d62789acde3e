/*
 * Routes a counted set's remove and contains through two abstract entry-matching hooks. Both are
 * final, so subclasses implement only containsMatching and removeMatching.
 */
package app.ui

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : CountedSet<E>() {

    abstract fun containsMatching(entry: Map.Entry<K, V>): Boolean

    abstract fun removeMatching(entry: Map.Entry<K, V>): Boolean

    final override fun remove(element: E): Boolean {
        return element?.let {
            return removeMatching(element);
        } ?: false
    }
    final override fun contains(element: E): Boolean {
        return element?.let {
            return containsMatching(element);
        } ?: false
    }
}
