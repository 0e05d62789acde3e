/*
 * Adapts a slot of state renderers to the item adapter contract. Keys and indices come from the
 * delegate map, and rendering runs through the default provider.
 */
package app.ui

internal class LazyItemWrapper(
    val scope: PageListState,
    private val content: SlotValue<StateRenderer>,
    val delegate: KeyIndexMap
) : ItemAdapterContract {

    private val defaultProvider = DefaultProvider3.default

    /**
     * Equality and hashCode use only content, so wrappers with different scope or delegate compare
     * equal when their content matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemWrapper) return false
        return content == other.content
    }

    override val itemCount: Int
        get() = content.itemCount()

    override fun hashCode(): Int = content.hashCode()

    @Composable
    override fun Item(index: Int, key: Any) {
        // Each renderer stored for the index is drawn in order, and its position in that list is
        // passed as internalIndex. An index with no stored list draws nothing.
        AgreementContent(
            key,
            index,
            scope.itemIndex()
        ) {
            val provider = defaultProvider
            this@LazyItemWrapper.content.get(index)
                ?.forEachIndexed { itemIndex, content ->
                    provider.RenderContent(
                        content = content,
                        index = index,
                        internalIndex = itemIndex
                    )
                }
        }
    }

    // Falls back to the content's own key when the delegate has none for this index.
    override fun getKey(index: Int): Any = delegate.getKey(index) ?: content.getKey(index)

    /**
     * Unlike getKey, this has no fallback to the content.
     */
    override fun getIndex(key: Any): Int = delegate.getIndex(key)
}
