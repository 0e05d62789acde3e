package app.ui

class TranslationUpdater(
    val cell: Cell,
    val position: ContextualFlowState2,
    val index: Int,
    val vertical: Boolean,
    val scroller: AnimatedTransformState,
    val key: ArrangementSpec,
    val reversed: Boolean
) : Function1<SizeCache, Unit> {
    override fun invoke(item: SizeCache) {
        val currentPage = LayoutKt.resolveFloat(cell, position)
        val offsetFraction = LayoutKt.resolveFloatOrDefault(cell, position)
        val bounds = ContextualFlowState2.horizontalSpacing(position, currentPage, offsetFraction, false, 4, null)
        val visibleItems = position.visibleItems(currentPage, offsetFraction, true)
        val itemStart = position.endMainAxisLimit() + position.startArrangement()
        val centerPage = itemStart * index + position.endMainAxisLimit() / 2.0f - currentPage
        val fromBound = bounds.first(centerPage)
        val nextBound = bounds.last(centerPage)
        val interpolated = InterpolationKt.lerpList(fromBound, nextBound, LayoutKt.lerp(fromBound, nextBound, centerPage))
        val samePage = Objects2.equals(fromBound, nextBound)
        val crossAxis = if (vertical) FloatPair.getX(item.size()) else position.endMainAxisLimit()
        val mainAxis = if (vertical) position.endMainAxisLimit() else FloatPair.getX(item.size())
        val imageHalfMain = if (vertical) FloatPair.getY(item.size()) else interpolated.width()
        val imageHalfCross = if (vertical) interpolated.width() else FloatPair.getX(item.size())
        val requestedBounds = LayoutInfo(
            crossAxis / 2.0f - imageHalfMain / 2.0f,
            mainAxis / 2.0f - imageHalfCross / 2.0f,
            crossAxis / 2.0f + imageHalfMain / 2.0f,
            mainAxis / 2.0f + imageHalfCross / 2.0f
        )
        scroller.setRotation(interpolated.width())
        scroller.setStart(visibleItems.minBy { it.width() }.width())
        scroller.setEnd(visibleItems.last().width())
        scroller.setBounds(requestedBounds)
        val itemChanged = !Objects2.equals(requestedBounds, LayoutInfo(0.0f, 0.0f, FloatPair.getY(item.size()), FloatPair.getX(item.size())))
        item.setDirty(itemChanged)
        item.setKey(key)
        var pageProgress = interpolated.offset() - centerPage
        if (samePage) {
            pageProgress += (centerPage - interpolated.last()) / interpolated.width()
        }
        if (vertical) {
            item.setTranslationY(pageProgress)
        } else {
            item.setTranslationX(if (reversed) -pageProgress else pageProgress)
        }
    }
}
