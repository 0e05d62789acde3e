package app.ui

/**
 * Base factory that creates measured items from an adapter and a converter.
 */
abstract class TimedEntry4(
    constraints: Long,
    vertical: Boolean,
    val adapter: ListAdapterContract,
    val converter: UnitConverter
) : SpecFactory3<LazyMeasuredItem> {
    /**
     * Constraints for measuring a single item; only the cross axis is bounded.
     */
    val packedConstraints: Long = if (vertical) {
        Constraints(0, SpacingUtils.maxWidth(constraints), 0, Int.MAX_VALUE)
    } else {
        Constraints(0, Int.MAX_VALUE, 0, SpacingUtils.maxHeight(constraints))
    }

    val items: IntList get() = adapter.items

    val indexer: ItemIndexer get() = adapter.loader

    /**
     * Creates the measured item at [index], measured with the given [constraints].
     */
    fun createItemAt(index: Int, constraints: Long = packedConstraints): LazyMeasuredItem {
        val key = adapter.getItem(index)
        return createItem(
            index,
            key,
            adapter.typeOf(index),
            converter.placeables(index, constraints),
            constraints
        )
    }

    override fun create(index: Int, offset: Int, size: Int, unpinnedAheadOf: Long): LazyMeasuredItem = createItemAt(index, unpinnedAheadOf)

    protected abstract fun createItem(
        index: Int,
        key: Any,
        type: Any?,
        placeables: List<Item4>,
        constraints: Long
    ): LazyMeasuredItem
}
