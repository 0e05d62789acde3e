/*
 * Holds one measured entry of a lazy list, made of one or more placeables, and positions them
 * along a main axis chosen by reverceLayout (vertical when true). The init block derives the
 * entry's main-axis and cross-axis sizes from its placeables. place or updateMainAxisLayoutSize
 * must run before placeItems, because they set the layout bounds that placeItems checks and clips
 * against. The position is packed into one Long, with x in the high 32 bits and y in the low 32
 * bits. placeItems reads it, lets any ItemAnimator animation adjust it, mirrors it for reversed
 * layouts, and hands each placeable to the Canvas2.
 */
package app.ui

/**
 * A measured item of a lazy layout.
 */
internal class LazyListMeasuredItem(
    override val index: Int,
    override val key: Any?,
    private val items: List<Item4>,
    /**
     * True when the main axis is vertical.
     */
    private val reverceLayout: Boolean,
    /**
     * The spacing added to the main axis size of this item.
     */
    contentPadding: Int,
    override val lane: Int,

    override val span: Int,

    val spacing: Int,
    /**
     * Extra space added after the end of the main axis layout.
     */
    private val itemSize: Int,

    override val contentType: Any?,

    private val animation: ItemAnimator<LazyListMeasuredItem>,
    override val constraints: Long
) : KeyedSizedEntry, SlotReader {

    override var visible = false

    /**
     * The largest placeable extent along the main axis, or 0 when there are no placeables.
     */
    val maxMainAxisSize: Int
    val crossAxisSize: Int
    override val clampedSize: Int
    /**
     * Set to -spacing by place; placeItems subtracts a placeable's main size from it to get the
     * near edge past which animations stop.
     */
    private var mainAxisOffset = 0

    override val size: Long

    /**
     * The number of placeables of this item.
     */
    override val itemCount: Int get() = items.size

    /**
     * The current offset of this item.
     */
    override var packedOffset: Long = PackedInts.ZERO
        private set

    /**
     * The far main-axis edge, equal to the layout size plus itemSize, beyond which animations
     * stop.
     */
    private var nextOffset = 0

    /**
     * The main-axis layout size from the last place call. It stays -1 until then, and placeItems
     * treats -1 as a failure.
     */
    private var lastOffset = -1

    var placed: Boolean = true

    /**
     * Returns reverceLayout. Every axis choice in this class goes through this method, and true
     * means height and y form the main axis.
     */
    override fun hasNext(): Boolean {
        return reverceLayout
    }

    /**
     * Places all placeables of this item at the current position.
     */
    fun placeItems(
        scope: Canvas2,
        layoutConfig: LayoutConfig,
        updateAnimations: Boolean
    ) {
        val mainAxisLayoutSize = lastOffset
        // Calling placeItems before place or updateMainAxisLayoutSize leaves the -1 sentinel, so
        // it fails here.
        if (mainAxisLayoutSize == -1) {
            LayoutChecks.fail(StringCrypt.decode("", (SlotStore.nextSlot() xor 0x27ca).toShort()))
        }
        for (i in items.indices) {
            val placeable = items[i]
            // For example, with spacing 0 and a placeable 20 tall on a vertical axis, minOffset is
            // -20.
            val minOffset = mainAxisOffset - this@LazyListMeasuredItem.sizeOf(placeable)
            val maxOffset = nextOffset
            var offset = packedOffset
            // The animation is looked up by key and placeable index; when there is none, the
            // placeable is placed without one.
            val animation = this.animation.findAnimation(this@LazyListMeasuredItem.key, i)
            val parentAnimator = if (animation != null) {
                // During an update pass, the animation receives the current offset, and the offset
                // itself is left unchanged.
                if (updateAnimations) {
                    animation.updateAnimation(offset)
                } else {
                    // Starts from the animation's target, unless that target matches the spec's
                    // dimensions value, in which case the entry's own offset is used.
                    val startOffset = if (!PackedInts.isMatching(
                            animation.targetOffset,
                            PlaybackController.spec.dimensions()
                        )
                    ) {
                        animation.targetOffset
                    } else {
                        offset
                    }
                    val newOffset = PackedInts.plus(startOffset, animation.offsetDelta)
                    // The animation is stopped when both the current and the shifted offset lie
                    // before minOffset, or both lie beyond maxOffset. For example, y -30 and then
                    // -25 against a minOffset of -20 stops it.
                    if (axisOf(offset) <= minOffset && axisOf(newOffset) <= minOffset ||
                        axisOf(offset) >= maxOffset && axisOf(newOffset) >= maxOffset
                    ) {
                        animation.stopAnimation()
                    }
                    offset = newOffset
                }
                animation.parentAnimator
            } else {
                null
            }
            offset = when {
                // Reversed layouts mirror only the main-axis coordinate. For example, a layout
                // size of 100, y of 10 and height of 20 give y 70, while x stays the same.
                layoutConfig.isReversed() -> {
                    val x = if (hasNext()) {
                        PackedInts.getX(offset)
                    } else {
                        mainAxisLayoutSize - PackedInts.getX(offset) - this@LazyListMeasuredItem.sizeOf(
                            placeable
                        )
                    }
                    val y = if (hasNext()) {
                        mainAxisLayoutSize - PackedInts.getY(offset) - this@LazyListMeasuredItem.sizeOf(
                            placeable
                        )
                    } else {
                        PackedInts.getY(offset)
                    }
                    // Repacks the offset with x in the high 32 bits and y in the low 32 bits,
                    // matching the rest of the class.
                    PackedInts.from((y.toLong() and 0xffffffffL) or (x.toLong() shl 32))
                }

                else -> offset
            }
            // placementOffset is added after mirroring, so it is never flipped.
            offset = PackedInts.plus(offset, layoutConfig.placementOffset)

            // Outside an update pass, the animation records the final offset at which the
            // placeable was put.
            if (!updateAnimations && animation != null) {
                animation.updateOffset(offset)
            }

            if (parentAnimator != null) {
                scope.placeAnimated(placeable, offset, parentAnimator)
            } else {
                scope.placeItem(placeable, offset)
            }
        }
    }

    /**
     * A placeable's main-axis size: its height when the axis is vertical, otherwise its width.
     */
    private fun sizeOf(item: Item4) =
        if (hasNext()) {
            item.height
        } else {
            item.width
        }

    /**
     * Reads the main-axis coordinate from a packed value: y when the axis is vertical, otherwise
     * x.
     */
    private fun axisOf(packedSize: Long) =
        if (hasNext()) {
            PackedInts.getY(packedSize)
        } else {
            PackedInts.getX(packedSize)
        }

    /**
     * The current main axis offset of this item.
     */
    val mainOffset: Int
        get() = if (!hasNext()) {
            PackedInts.getX(packedOffset)
        } else {
            PackedInts.getY(packedOffset)
        }

    override fun itemContent(index: Int): Any? = items[index].content()

    /**
     * Moves the entry along the main axis only while it is not visible. For example, a vertical
     * entry at (8, 50) with offset -10 moves to (8, 40). With updateAnimations, each placeable's
     * animation rawOffset is shifted by the same amount, so the animations keep their position
     * relative to the entry.
     */
    fun updateOffset(offset: Int, updateAnimations: Boolean) {
        if (!visible) {
            val previousOffset = packedOffset
            val x = if (hasNext()) {
                PackedInts.getX(previousOffset)
            } else {
                PackedInts.getX(previousOffset) + offset
            }
            val y = if (hasNext()) {
                PackedInts.getY(previousOffset) + offset
            } else {
                PackedInts.getY(previousOffset)
            }
            packedOffset = PackedInts.from((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
            if (updateAnimations) {
                repeat(itemCount) { i ->
                    animation.findAnimation(key, i)?.let { a ->
                        val rawOffset = a.rawOffset
                        val rawX = if (hasNext()) {
                            PackedInts.getX(rawOffset)
                        } else {
                            PackedInts.getX(rawOffset) + offset
                        }
                        val rawY = if (hasNext()) {
                            PackedInts.getY(rawOffset) + offset
                        } else {
                            PackedInts.getY(rawOffset)
                        }
                        a.rawOffset = PackedInts.from((rawY.toLong() and 0xffffffffL) or (rawX.toLong() shl 32))
                    }
                }
            }
        }
    }

    /**
     * All placeables share one offset, so index has no effect.
     */
    override fun offsetAt(index: Int): Long {
        return packedOffset
    }

    /**
     * Positions this item inside a layout of the given size.
     */
    override fun place(offset: Int, crossAxisOffset: Int, mainAxisLayoutSize: Int, crossAxisLayoutSize: Int) {
        // Forwards to the three-argument place, passing crossAxisLayoutSize as the layout size
        // when reverceLayout is true.
        place(offset, crossAxisOffset, if (reverceLayout) crossAxisLayoutSize else mainAxisLayoutSize)
    }

    /**
     * Sets the bounds that placeItems needs and packs the position. For example, a vertical main
     * offset of 50 and a cross offset of 8 give x 8 and y 50.
     */
    fun place(mainAxisOffset: Int, crossAxisOffset: Int, mainAxisLayoutSize: Int) {
        lastOffset = mainAxisLayoutSize
        this.mainAxisOffset = -spacing
        nextOffset = mainAxisLayoutSize + itemSize
        packedOffset = if (hasNext()) {
            PackedInts.from((crossAxisOffset.toLong() shl 32) or (mainAxisOffset.toLong() and 0xffffffffL))
        } else {
            PackedInts.from((crossAxisOffset.toLong() and 0xffffffffL) or (mainAxisOffset.toLong() shl 32))
        }
    }

    /**
     * Changes the layout bounds without moving the entry.
     */
    fun updateMainAxisLayoutSize(mainAxisLayoutSize: Int) {
        lastOffset = mainAxisLayoutSize
        nextOffset = mainAxisLayoutSize + itemSize
    }

    /**
     * For example, placeables of 10x20 and 30x5 on a vertical axis give a main size of 20 and a
     * cross size of 30. A contentPadding of 4 then makes clampedSize 24, and a negative sum is
     * raised to 0. With no placeables, both sizes are 0.
     */
    init {
        maxMainAxisSize =
            items.maxByOrNull { 
                if (reverceLayout) it.height else it.width
            }?.let { if (reverceLayout) it.height else it.width } ?: 0
        clampedSize = (maxMainAxisSize + contentPadding).coerceAtLeast(0)
        crossAxisSize =
            items.maxByOrNull { 
                if (reverceLayout) it.width else it.height
            }?.let { if (reverceLayout) it.width else it.height } ?: 0
        // In both branches, size packs the width into the high 32 bits and the height into the low
        // 32 bits.
        size = if (reverceLayout) {
            PackedSize.from((maxMainAxisSize.toLong() and 0xffffffffL) or (crossAxisSize.toLong() shl 32))
        } else {
            PackedSize.from((crossAxisSize.toLong() and 0xffffffffL) or (maxMainAxisSize.toLong() shl 32))
        }
    }
}
