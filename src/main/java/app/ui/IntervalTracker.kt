/*
 * Keeps an array of sizes and matching weights and publishes two derived int states: the smallest
 * positive size (0 if any size is zero or less) and the smallest weight among entries with that
 * size. New sizes come from sizeFn, given a window value and the current count, or straight from a
 * LineLayout2 in recalculate. ensureInitialized recomputes sizes only when the index from
 * AdapterIndexHelper is not among the weights. Each change also updates the RangeState, and
 * layout-driven resets run without recording state reads.
 */
package app.ui

class IntervalTracker(
    sizes: IntArray,
    weights: IntArray,
    private val sizeFn: (windowSize: Int, capacity: Int) -> IntArray
) {
    private var sizes: IntArray = sizes
    private var weights: IntArray = weights

    private val weightSegTree = intStateOf(minWeight(sizes, weights))
    private val sizeSegTree = intStateOf(minPositive(sizes))
    private val weightCoalescer = RangeState(sizes.minOrNull() ?: 0, MAX_STREAMS, ITEMS_PER_TASK)

    private var lastKey: Any? = null
    private var active = false

    private fun updateWeightTree(segTree: Int) = weightSegTree.set(segTree)
    private fun updateSizeTree(position: Int) = sizeSegTree.set(position)

    /**
     * Returns 0 as soon as any size is zero or negative, and also for an empty array; for example,
     * [4, 2, 7] gives 2 and [4, 0, 7] gives 0.
     */
    private fun minPositive(sizes: IntArray): Int {
        var min = Int.MAX_VALUE
        for (s in sizes) {
            if (s <= 0) return 0
            if (s < min) min = s
        }
        return if (min == Int.MAX_VALUE) 0 else min
    }

    /**
     * Only weights whose size equals the minimum count; for example, sizes [3, 2, 2] with weights
     * [9, 5, 1] give 1. With no match the result is 0. Indexing sizes by weight position requires
     * weights to be no longer than sizes.
     */
    private fun minWeight(sizes: IntArray, weights: IntArray): Int {
        val minSize = minPositive(sizes)
        var min = Int.MAX_VALUE
        for (i in weights.indices) {
            if (sizes[i] == minSize) min = minOf(min, weights[i])
        }
        return if (min == Int.MAX_VALUE) 0 else min
    }

    private fun reset(s: IntArray, weights: IntArray) {
        sizes = s
        updateSizeTree(minPositive(s))
        this.weights = weights
        updateWeightTree(minWeight(s, weights))
    }

    val recyclerRegistry: IntArray get() = sizes
    val weightsArr: IntArray get() = weights
    val inertiaSize: Int get() = weightSegTree.get()

    /**
     * All new weights are entitySize, and clearing lastKey means the next ensureInitialized
     * resolves without a remembered item.
     */
    fun resize(spanCount: Int, entitySize: Int) {
        val newSizes = sizeFn(spanCount, sizes.size)
        val newWeights = IntArray(newSizes.size) { entitySize }
        reset(newSizes, newWeights)
        weightCoalescer.update(spanCount)
        lastKey = null
    }

    fun recalculate(layout: LineLayout2) {
        val spanSize = minPositive(layout.sizes)
        // Remembers the key of the item whose index equals the smallest size, for later use by
        // ensureInitialized.
        val spanItem = layout.items.firstOrNull { it.index == spanSize }
        lastKey = spanItem?.key
        weightCoalescer.update(spanSize)

        // Skips layouts with no lines until one layout has been applied; after that, active stays
        // true and every later layout resets both arrays.
        if (!active && layout.lineCount <= 0) return
        active = true
        // Apply the new layout without recording state reads.
        val snapshots = StateSnapshot.Companion
        val current = snapshots.currentThreadSnapshot()
        val observer = current?.readObserver
        // Restoring in finally brings back the previous snapshot and observer even if reset
        // throws.
        val previous = snapshots.enterNonObservable(current)
        try {
            reset(layout.sizes, layout.weights)
        } finally {
            snapshots.exitNonObservable(current, previous, observer)
        }
    }

    fun updateWeights(weights: IntArray) {
        this.weights = weights
        updateWeightTree(minWeight(sizes, weights))
    }

    fun ensureInitialized(layout: ItemAdapterContract, weights: IntArray): IntArray {
        val idx = AdapterIndexHelper.index(layout, lastKey, weights.firstOrNull() ?: 0)
        // When the index is already one of the weights, nothing changes and the given array is
        // returned as is.
        if (idx in weights) return weights
        weightCoalescer.update(idx)
        // Compute the new sizes without recording state reads.
        val snapshots = StateSnapshot.Companion
        val current = snapshots.currentThreadSnapshot()
        val observer = current?.readObserver
        val previous = snapshots.enterNonObservable(current)
        val resolution = try {
            sizeFn(idx, weights.size)
        } finally {
            snapshots.exitNonObservable(current, previous, observer)
        }
        // Only sizes and the size state change here; weights and inertiaSize keep their old
        // values.
        sizes = resolution
        updateSizeTree(minPositive(resolution))
        return resolution
    }

    fun getValue() = weightCoalescer

    fun sizeTotal() = sizeSegTree.get()

    companion object {
        private const val MAX_STREAMS = 90
        private const val ITEMS_PER_TASK = 200
    }
}
