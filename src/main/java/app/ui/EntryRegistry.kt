/*
 * Attaches observers to a holder and remembers them, so all of them can be detached together.
 */
package app.ui

internal class EntryRegistry(val holder: LiveDataHolder) {
    private val entries = mutableListOf<CompositionObserver>()

    fun addEntry(entry: CompositionObserver) {
        holder.attach(entry)
        entries.add(entry)
    }

    fun clearEntries() {
        entries.forEach(holder::detach)
        entries.clear()
    }
}
