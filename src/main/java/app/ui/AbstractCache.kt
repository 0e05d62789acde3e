/*
 * Keeps a capacity (default 300) and a size next to an entries holder, and turns items into
 * entries through the subclass's createEntry, storing each under an Int position. The size is only
 * changed through setSize; adding entries does not update it.
 */
package app.ui

abstract class AbstractCache<T, E : Marker12<T>> {
    private var capacity: Int = DEFAULT_CAPACITY

    private var size: Int = 0

    private val entries: LazyStateHolder<E> = Environment()

    abstract fun createEntry(osm: T): E

    companion object {
        private const val DEFAULT_CAPACITY = 300
    }

    fun addEntry(entry: E, scroller: Modifier3) = entry.apply { attach(scroller) }

    fun setCapacity(capacity: Int) {
        this.capacity = capacity
    }

    fun getEntries(): LazyStateHolder<E> = entries

    fun setSize(size: Int) {
        this.size = size
    }

    fun getSizeValue(): Int = size

    fun getCapacityValue(): Int = capacity

    open fun addEntry(track: T, timestamp: Int): E =
        createEntry(track).also {
            entries.add(timestamp, it)
        }

    // Places the entry at the given fraction of [capacity].
    open fun addEntry(track: T, trackPercent: Float): E {
        // capacity times the fraction gives a Float, and Math.round turns it into an Int position
        // for the other overload; for example, capacity 300 and 0.5 give 150.0, rounded to 150.
        val percent = Math.round(capacity * trackPercent)
        return addEntry(track, percent)
    }
}
