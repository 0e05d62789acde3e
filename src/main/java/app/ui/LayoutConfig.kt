/*
 * Holds layout parameters for a grid pass and derives three values once at construction: a sliding
 * window, the parent's lane tracker and the key count. It also decodes packed longs holding two
 * 32-bit halves. Several accessors return a field other than their name suggests, so callers must
 * go by the returned field.
 */
package app.ui

class LayoutConfig(val parent: GridState, val positionsList: List<Int>, val source: SlotStore, val measure: KeyTable, val width: Long, private val clip: Boolean, val pending: UnitConverter, val gravity: Int, val size: Long, val level: Int, val mask: Int, val state: Boolean, val anim: Int, val range: RangeHandle, val reversed: Boolean, val positions: Boolean, val width2: SizeInfo, val ranges: AbstractRunLayout) {
    /**
     * Built once from the constructor values, so later calls share the same window.
     */
    val cachedRange: SlidingIntWindow = ConfigSlidingWindow(this, clip, source, pending, measure)
    val lanes: LaneTracker = parent.laneTracker()
    /**
     * Counted once at construction and used as the span in encodedSize.
     */
    val slots: Int = measure.keys().size

    fun tracker(): AbstractRunLayout {
        return ranges
    }

    // The low half minus the high half must be 1; otherwise -2 is returned.
    fun indexOf(packed: Long): Int {
        // For example, high 5 and low 6 give 6 − 5 = 1, so the result is 5. High 5 and low 8 give
        // −2.
        val range = (packed and 0xffffffffL).toInt()
        val i = (packed shr 32).toInt()
        return if (range - i == 1) i else -2
    }

    fun source(): SlotStore {
        return source
    }

    fun reversed(): Boolean {
        return reversed
    }

    /**
     * Returns the state field; clipValue returns clip.
     */
    fun clipEnabled(): Boolean {
        return state
    }

    /**
     * Returns level; gravityValue returns the gravity field.
     */
    fun gravity(): Int {
        return level
    }

    fun parent(): GridState {
        return parent
    }

    fun contains(store: SlotStore, index: Int): Boolean {
        return store.slotMap().slotAt(index)
    }

    fun slidingWindow(): SlidingIntWindow {
        return cachedRange
    }

    fun lanes(): LaneTracker {
        return lanes
    }

    /**
     * The exact inverse of the indexOf test. It is false only when low minus high is 1.
     */
    fun isNotSingle(packed: Long): Boolean {
        val i = (packed and 0xffffffffL).toInt()
        val range = (packed shr 32).toInt()
        return i - range != 1
    }

    fun positions(): List<Int> {
        return positionsList
    }

    fun sizeInfo(): SizeInfo {
        return width2
    }

    /**
     * An existing slot packs 0 with the full key count. A missing slot packs i with 1.
     */
    fun encodedSize(store: SlotStore, index: Int, i: Int): Long {
        val exists = store.slotMap().slotAt(index)
        return FloatBits2.pack(
            if (exists) 0 else i,
            if (exists) slots else 1
        )
    }

    fun clipValue(): Boolean {
        return clip
    }

    fun slotCount(): Int {
        return slots
    }

    fun widthValue(): Long {
        return width
    }

    /**
     * Returns size, not width.
     */
    fun measureValue(): Long {
        return size
    }

    /**
     * Returns mask.
     */
    fun sourceValue(): Int {
        return mask
    }

    fun pendingValue(): UnitConverter {
        return pending
    }

    fun cachedPositions(): Boolean {
        return positions
    }

    fun range(): RangeHandle {
        return range
    }

    fun gravityValue(): Int {
        return gravity
    }

    fun sourceSlot(): KeyTable {
        return measure
    }

    fun anim(): Int {
        return anim
    }
}
