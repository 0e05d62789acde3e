/*
 * Measures a child during a transition between the owner's start and end states, animating its
 * size and offset. The lookahead pass in measure records the child's packed size and the
 * constraints. Later passes use that size as the target passed to the size, offset and slide
 * anchors, whose lambdas are built from this object. getValue, getTimeOffset and getEndOffset map
 * a value for each FocusDirection through the spec's or the interpolator's target, and
 * resolveCursor picks which cursor applies. cachedCursor is shared state: measure sets it once
 * when the states differ and clears it when they match.
 */
package app.ui

class FocusOwner2(
    var owner: Owner<FocusDirection>,
    var endAnchor: PropertyCache?,
    var startAnchor: PropertyCache?,
    var sizeAnchor: PropertyCache?,
    var interpolator: InterpolatorSpec,
    var spec: LayoutSpec,
    var isStartedProvider: () -> Boolean,
    var stateProvider: StateProvider
) : BaseFocusState() {
    private var isStarted = false
    /**
     * Kept across passes so the cursor picked when the transition began stays fixed, even if
     * resolveCursor would now pick another one.
     */
    var cachedCursor: CoroutineScopeHolder2? = null
    /**
     * Holds the packed lookahead size written in measure; onReset restores it to this starting
     * value.
     */
    private var lastTime = AnchorBottomOffset.now()
    private var animationTime = ConstraintUtils.create()
    /**
     * Both lookups are built from this instance and handed to endAnchor and sizeAnchor in measure.
     */
    val startLookup: (TransitionSegment<FocusDirection>) -> TransitionSpec<FocusRequesterValue> = RootFocusSelector(this)
    val endLookup: (TransitionSegment<FocusDirection>) -> TransitionSpec<PackedInts> = EntryFilterAction(this)

    private fun startAnimation(j: Long) {
        this.isStarted = true
        this.animationTime = j
    }

    // Prefers the interpolator's cursor while moving from Next to Exit, otherwise the spec's.
    fun resolveCursor(): CoroutineScopeHolder2? {
        if (owner.getSegment().isBetween(FocusDirection.Next, FocusDirection.Exit)) {
            return interpolator.getFocusTarget().getTargetCursor()?.getCursor()
                ?: spec.getTargetSelector().getTargetCursor()?.getCursor()
        }
        return spec.getTargetSelector().getTargetCursor()?.getCursor()
            ?: interpolator.getFocusTarget().getTargetCursor()?.getCursor()
    }

    /**
     * Yields the offset between where the resolved cursor and the cached cursor place the same
     * anchor. It is only computed for Previous with a spec target cursor; every other case returns
     * unspecified.
     */
    fun getValue(direction: FocusDirection, j: Long): Long {
        if (cachedCursor == null) return PackedInts.unspecified()
        if (resolveCursor() == null) return PackedInts.unspecified()
        // Equal cursors would give a zero difference, so this exits early.
        if (cachedCursor == resolveCursor()) return PackedInts.unspecified()

        return when (direction) {
            FocusDirection.Exit -> PackedInts.unspecified()
            FocusDirection.Next -> PackedInts.unspecified()
            FocusDirection.Previous -> {
                val targetCursor = spec.getTargetSelector().getTargetCursor()
                if (targetCursor != null) {
                    val anchor = targetCursor.getTransform().invoke(FocusRequesterValue.of(j)).getValue()
                    val cursor = resolveCursor()!!
                    val d1 = cursor.computeOffset(j, anchor, WritingDirection.Ltr)
                    val lastCursor = cachedCursor!!
                    // Subtracting the old cursor's offset from the new one gives the shift needed
                    // to move from the cached alignment to the current one.
                    PackedInts.minus(d1, lastCursor.computeOffset(j, anchor, WritingDirection.Ltr))
                } else {
                    PackedInts.unspecified()
                }
            }
        }
    }

    /**
     * Both lookups are evaluated on every call, whatever the direction; Next reads the
     * interpolator's value and Previous reads the spec's.
     */
    fun getTimeOffset(direction: FocusDirection, j: Long): Long {
        val nextLookup = interpolator.getFocusTarget().getOffsetTarget()?.getLookup()
        val v1 = if (nextLookup != null) {
            nextLookup.invoke(FocusRequesterValue.of(j)).getValue()
        } else {
            PackedInts.unspecified()
        }
        val previousLookup = spec.getTargetSelector().getOffsetTarget()?.getLookup()
        val v2 = if (previousLookup != null) {
            previousLookup.invoke(FocusRequesterValue.of(j)).getValue()
        } else {
            PackedInts.unspecified()
        }

        return when (direction) {
            FocusDirection.Exit -> PackedInts.unspecified()
            FocusDirection.Next -> v1
            FocusDirection.Previous -> v2
        }
    }

    fun getEndOffset(direction: FocusDirection, j: Long): Long {
        when (direction) {
            FocusDirection.Exit -> {}
            FocusDirection.Next -> {
                val transform = interpolator.getFocusTarget().getTargetCursor()?.getTransform()
                if (transform != null) {
                    return transform.invoke(FocusRequesterValue.of(j)).getValue()
                }
            }
            FocusDirection.Previous -> {
                val transform = spec.getTargetSelector().getTargetCursor()?.getTransform()
                if (transform != null) {
                    return transform.invoke(FocusRequesterValue.of(j)).getValue()
                }
            }
        }
        // Exit, or a missing transform, passes j through unchanged.
        return j
    }

    /**
     * Clearing isStarted and lastTime makes the next pass behave as if no lookahead size had been
     * recorded.
     */
    override fun onReset() {
        super.onReset()
        isStarted = false
        lastTime = AnchorBottomOffset.now()
    }

    override fun measure(scope: LayoutScope, state: MeasureState, j: Long): LayoutResult {
        val left = owner.getStartState()
        val right = owner.getEndState()

        // Matching states mean no transition, so the cursor is dropped; a new one is only chosen
        // on the first pass after the states diverge.
        if (left == right) {
            cachedCursor = null
        } else if (cachedCursor == null) {
            cachedCursor = resolveCursor() ?: CoroutineScopeHolder2.Default
        }

        if (scope.isLookingAhead()) {
            val placeable = state.measure(j)
            val size = FocusRequesterValue.pack((placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL))
            lastTime = size
            // Records the lookahead constraints and marks the animation started.
            startAnimation(j)
            return scope.layout((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), placement = DrawBlockFunction(placeable))
        }

        if (isStartedProvider()) {
            val selector = stateProvider.getSelector()
            val placeable = state.measure(j)
            val size = FocusRequesterValue.pack((placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL))
            // The lookahead size is the animation target, and the current measured size is used
            // only while lastTime is unspecified.
            val target = if (AnchorBottomOffset.isSpecified(lastTime)) lastTime else size

            val animatedSize = endAnchor?.lazyValue(startLookup, LongSelector2(this, target))
            // Without an endAnchor the measured size is used; either way the result is clamped to
            // the constraints j.
            val width = ConstraintUtils.constrain(j, if (animatedSize != null) animatedSize.getValue().getValue() else size)

            val offsetValue = startAnchor?.lazyValue(AnchorLambdaKey, ClampLambda(this, target))
            val offset = if (offsetValue != null) offsetValue.getValue().getValue() else PackedInts.unspecified()

            val slideValue = sizeAnchor?.lazyValue(endLookup, LongOffsetMapper(this, target))
            val slide = if (slideValue != null) slideValue.getValue().getValue() else PackedInts.unspecified()

            // The cached cursor aligns the target size within the animated width, and the slide is
            // added on top.
            val endAnchorOffset = PackedInts.plus(
                cachedCursor?.computeOffset(target, width, WritingDirection.Ltr) ?: PackedInts.unspecified(),
                slide
            )

            return scope.layout((width shr 32).toInt(), (width and 0xFFFFFFFFL).toInt(), placement = ItemPlacement(placeable, endAnchorOffset, offset, selector))
        }

        // When no transition is running, the child keeps its own measured size.
        val placeable = state.measure(j)
        return scope.layout(placeable.width, placeable.height, placement = AnimatorStarter(placeable))
    }
}
