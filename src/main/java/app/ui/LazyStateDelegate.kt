/*
 * Wraps another scroll source and forwards scrolling, raw deltas and the animating, dragging and
 * loading flags to it. Only the forward and backward scroll flags come from elsewhere: they are
 * read from derived states built over the pager state.
 */
package app.ui

class LazyStateDelegate(
    private val delegate: LazyStateSource,
    pagerState: PagerState,
) : LazyStateSource {
    /**
     * Both states are built once, at construction, from the pager state given then. A later pager
     * object is never seen.
     */
    private val canScrollForwardState = derivedState(LessThanCheck(pagerState))
    private val canScrollBackwardState = derivedState(PositiveCheck(pagerState))

    override val isAnimating: Boolean
        get() = delegate.isAnimating

    override suspend fun scroll(scrollPriority: Job4, block: suspend Transformer7.() -> Unit) {
        delegate.scroll(scrollPriority, block)
    }

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value

    override val isDragging: Boolean
        get() = delegate.isDragging

    override fun dispatchRawDelta(delta: Float): Float {
        return delegate.dispatchRawDelta(delta)
    }

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    override val isLoading: Boolean
        get() = delegate.isLoading
}
