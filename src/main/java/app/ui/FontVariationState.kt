/*
 * Tracks the index and scroll offset of the first visible item in observable state, and copies the
 * index into a RangeState. A snapshot passed to applySnapshot replaces both values and stores the
 * key of its anchor item. resolveIndex later passes that key to AdapterIndexHelper to recover the
 * index after items move, and setIndexAndSize drops the key.
 */
package app.ui

/**
 * Holds the index and the scroll offset of the first visible item.
 */
class FontVariationState (
    firstVisibleItemIndex: Int = 0,
    firstVisibleItemScrollOffset: Float = 0f,
    internal val owner: Scheduler3
) {
    private val indexState = mutableIntStateOf(firstVisibleItemIndex)
    private val sizeState = mutableFloatStateOf(firstVisibleItemScrollOffset)

    private var keyAssigned = false
    private var key: Any? = null
    internal val scrollState = RangeState(firstVisibleItemIndex, 30,100,)

    /** The index of the first item that is visible */
    val index: Int get() = indexState.intValue

    /** The scroll offset of the first visible item. */
    val offset: Float get() = sizeState.floatValue

    private fun updateIndexAndSize(index: Int, size: Float) {
        setIndex(index)
        scrollState.setPosition(index)
        setSize(size)
    }

    private fun setSize(newValue: Float) {
        sizeState.floatValue = newValue
    }

    private fun setIndex(newValue: Int) {
        indexState.intValue = newValue
    }

    internal fun resize(newOffset: Float) = setSize(newOffset)

    internal fun setIndexAndSize(newIndex: Int, newOffset: Float) {
        updateIndexAndSize(newIndex, newOffset)
        key = null
    }

    internal fun resolveIndex(itemProviderLambda: LazyItemWrapper, i: Int): Int {
        val index = AdapterIndexHelper.resolve(itemProviderLambda, key, i)
        if (i != index) {
            setIndex(index)
            scrollState.setPosition(i)
        }

        return index
    }

    /** Immediately adjust the scroll position */
    fun scrollBy(by: Int) {
        // The offset moves by the delta divided by the item count, so 50 with 10 items adds 5f.
        // With no items the offset stays put instead of becoming infinite or NaN.
        val delta = if (owner.itemCount() == 0) 0f else by.toFloat() / owner.itemCount()
        setSize(offset + delta)
    }

    internal fun applySnapshot(snapshot: ScrollSnapshot) {
        key = snapshot.anchorItem()?.key
        // Empty snapshots are ignored until the first non-empty one arrives. After that every
        // snapshot applies, and index 0 is used when a snapshot has no anchor item.
        if (!keyAssigned && snapshot.visibleItems().isEmpty()) return
        keyAssigned = true
        updateIndexAndSize(
            index = snapshot.anchorItem()?.index ?: 0,
            size = snapshot.offset()
        )
    }
}
