/*
 * Adds lookup by position to a read-only collection of entries.
 */
package app.ui

interface EntryCollection : Collection<Entry> {

    fun get(index: Int): Entry
}
