package app.ui

private class DelegatingTransformer(private val slot: PageSlot) : RowLayoutScope, FlowRowLayoutScope {
    private val delegate = TextLayoutDelegate(slot)

    override fun fillParent(modifier: LayoutModifier): LayoutModifier = delegate.fillParent(modifier)
    override fun fillWeight(modifier: LayoutModifier, weight: Float): LayoutModifier = delegate.fillWeight(modifier, weight)

    override val mainAxisSpacing: Int get() = delegate.mainAxisSpacing
    override val crossAxisSpacing: Int get() = delegate.crossAxisSpacing

    override fun align(modifier: LayoutModifier, adapter: AlignSpec): LayoutModifier = delegate.align(modifier, adapter)
    override fun alignBy(modifier: LayoutModifier, adapter: AlignLine): LayoutModifier = delegate.alignBy(modifier, adapter)
    override fun weight(modifier: LayoutModifier, weight: Float, fill: Boolean): LayoutModifier = delegate.weight(modifier, weight, fill)
    override fun onSizeChanged(modifier: LayoutModifier, block: (MeasuredItem) -> Int): LayoutModifier = delegate.onSizeChanged(modifier, block)
}
