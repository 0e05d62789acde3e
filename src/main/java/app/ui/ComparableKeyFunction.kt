/*
 * Compares each entry's sort key with one fixed key; compareValues ranks null lowest.
 */
package app.ui

internal class ComparableKeyFunction(private val key: Comparable<*>) : Function1<KeyedEntry, Int> {

    override fun invoke(containedKey: KeyedEntry): Int = compareValues(containedKey.sortKey(), key)
}
