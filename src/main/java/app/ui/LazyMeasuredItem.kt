/*
 * Holds a group of measured child items stacked along one axis (y when isVertical, x otherwise),
 * records a packed position for each child, and places them on a Canvas2 with optional per-child
 * animations. The constructor sums the children's main-axis sizes and keeps the largest cross
 * size. layoutItems, or positionItem, then fills the positions and sets startOffset, and only
 * after that may placeItems run, because it fails while startOffset still holds its Int.MIN_VALUE
 * sentinel. shiftBy moves the children and their animations along the main axis, but only while
 * the item is not marked placed. Animations are found in the shared lookup by this item's key plus
 * the child index.
 */
package app.ui

import kotlin.math.max

class LazyMeasuredItem(
    private val index: Int,
    private val items: List<Item4>,
    private val isVertical: Boolean,
    private val lineConfig: Transformer2?,
    private val combiner: IntCombiner?,
    private val layoutDirection: LayoutDirection,
    private val reverseLayout: Boolean,
    private val beforeContentPadding: Int,
    private val itemSpacing: Int,
    private val afterContentPadding: Int,
    private val scrollOffset: Long,
    private val key: Any,
    private val type: Any,
    private val animations: AnimationLookup<LazyMeasuredItem>,
    private val constraints: Long
) : IndexedEntry, SlotReader {

    private var totalSize = 0
    private var contentSize = 0
    /**
     * Main-axis start of the group; layoutItems sets it and shiftBy adds to it.
     */
    var mainAxisOffset = 0
    private var maxCrossAxisSize = 0
    var lane = 0
    /**
     * Always 1, so span() reports a single lane width for every item.
     */
    private val spanCount = 1
    /**
     * Set to -beforeContentPadding by layoutItems and used by placeItems as the lower bound of the
     * range that decides when an animation finishes.
     */
    var spacingOffset = 0
    /**
     * Two ints per child: x at even index 2i and y at odd index 2i + 1, matching the packing read
     * back by getOffset.
     */
    private val positions: IntArray
    /**
     * While true, shiftBy does nothing.
     */
    private var placed = false
    /**
     * Int.MIN_VALUE marks "not positioned yet"; placeItems throws while it keeps this value, and
     * updateOffsets or layoutItems replace it.
     */
    private var startOffset = Int.MIN_VALUE
    /**
     * Upper bound of placeItems' range, always set to startOffset + itemSpacing.
     */
    private var endOffset = 0

    init {
        var totalMainAxisSize = 0
        var maxCrossSize = 0
        items.forEachIndexed { _, item ->
            totalMainAxisSize += if (hasNext()) item.getHeight() else item.getWidth()
            maxCrossSize = max(maxCrossSize, if (!hasNext()) item.getHeight() else item.getWidth())
        }
        totalSize = totalMainAxisSize
        // Padding after the content is added to the summed size, and the result goes through
        // fastCoerceAtLeast(0); totalSize 80 with afterContentPadding 8 gives 128? No: 80 + 8
        // gives 88.
        contentSize = (getTotalSize() + afterContentPadding).fastCoerceAtLeast(0)
        maxCrossAxisSize = maxCrossSize
        positions = IntArray(items.size * 2)
    }

    // Offsets pack x into the high and y into the low 32 bits.
    private inline fun mapOffsetAxes(offset: Long, transform: (Int) -> Int): Long {
        // Only the main-axis half is passed to transform, which is y for vertical groups and x for
        // horizontal ones. The other half is copied back unchanged, and the low word is masked so
        // that a negative y cannot spill its sign bits into x.
        return if (hasNext()) {
            PackedInts.create(
                packedValue = PackedInts.getX(packedValue = offset).toLong() shl 32 or
                    (transform(PackedInts.getY(packedValue = offset)).toLong() and 0xffffffffL)
            )
        } else {
            PackedInts.create(
                packedValue = transform(PackedInts.getX(packedValue = offset)).toLong() shl 32 or
                    (PackedInts.getY(packedValue = offset).toLong() and 0xffffffffL)
            )
        }
    }

    private fun mainAxisOf(offset: Long): Int {
        return if (hasNext()) PackedInts.getY(packedValue = offset) else PackedInts.getX(packedValue = offset)
    }

    private fun crossAxisOf(item: Item4): Int {
        return if (hasNext()) item.getHeight() else item.getWidth()
    }

    override fun getIndex(): Int {
        return index
    }

    override fun getKey(): Any {
        return key
    }

    /**
     * The delta is applied to the stored positions and, when updateAnimations is true, to each
     * child's current animation offset, all on the main axis only.
     */
    fun shiftBy(delta: Int, updateAnimations: Boolean) {
        if (!isPlaced()) {
            mainAxisOffset = currentMainAxisOffset() + delta
            for (i in positions.indices) {
                val isCrossAxis = i % 2 != 0
                // Odd indices hold y and even indices hold x, so this condition moves y for
                // vertical groups and x for horizontal ones. For example, a vertical child at [5,
                // 40] with delta 10 becomes [5, 50].
                if ((hasNext() && isCrossAxis) || (!hasNext() && !isCrossAxis)) {
                    positions[i] += delta
                }
            }
            if (updateAnimations) {
                val itemCount = itemCount()
                for (i in 0 until itemCount) {
                    // Children without an animation are skipped; for the others the same main-axis
                    // delta is added to the current offset so that the animation stays aligned
                    // with the moved position.
                    val animation = animations.findAnimation(getKey(), i)
                    if (animation != null) {
                        val animationOffset = animation.currentOffset()
                        val updatedOffset = if (hasNext()) {
                            PackedInts.create(
                                packedValue = PackedInts.getX(packedValue = animationOffset).toLong() shl 32 or
                                    ((PackedInts.getY(packedValue = animationOffset) + delta).toLong() and 0xffffffffL)
                            )
                        } else {
                            PackedInts.create(
                                packedValue = (PackedInts.getX(packedValue = animationOffset) + delta).toLong() shl 32 or
                                    (PackedInts.getY(packedValue = animationOffset).toLong() and 0xffffffffL)
                            )
                        }
                        animation.setOffset(updatedOffset)
                    }
                }
            }
        }
    }

    override fun itemCount(): Int {
        return items.size
    }

    override fun currentMainAxisOffset(): Int {
        return mainAxisOffset
    }

    override fun span(): Int {
        return spanCount
    }

    override fun getItemKey(itemIndex: Int): Any {
        return items[itemIndex].getItemKey()
    }

    override fun getContentSize(): Int {
        return contentSize
    }

    /**
     * Each child is placed at its laid-out offset, or at its animated offset when an animation
     * exists. The offset is mirrored when reverseLayout is set, scrollOffset is added, and the
     * result is stored as the animation target.
     */
    fun placeItems(layoutScope: Canvas2, relayout: Boolean) {
        if (startOffset == Int.MIN_VALUE) {
            PreconditionErrors.throwIllegalArgument(
                StringCipher.decode("", (PlacementCheckKey.seed() xor 0x48c5).toShort())
            )
        }
        val itemCount = itemCount()
        for (i in 0 until itemCount) {
            val item = items[i]
            // first is endOffset and second is spacingOffset minus the child's size from
            // crossAxisOf (its height when vertical). For example, endOffset 500, spacingOffset
            // -10 and height 40 give the pair (500, -50).
            var contentRange = endOffset to (spacingOffset - crossAxisOf(item = item))
            val itemOffset = getOffset(index = i)
            val animation = animations.findAnimation(getKey(), i)
            val animatedOffset = if (animation != null) {
                // On relayout the animation jumps straight to the laid-out offset, and that offset
                // is used unchanged.
                val offset = if (relayout) {
                    animation.snapTo(target = itemOffset)
                    itemOffset
                } else {
                    // A target left over from an earlier placement takes priority; before any
                    // target exists, the laid-out offset is used as the base instead.
                    val currentTargetPosition = if (!PackedInts.sameValue(animation.targetPosition(), ItemAnimation.notInitializedOffset())) {
                        animation.targetPosition()
                    } else {
                        itemOffset
                    }
                    val delta = animation.deltaPacked()
                    val result = PackedInts.plus(packedValue = currentTargetPosition, packedValueToAdd = delta)
                    // The animation finishes when the old target and the shifted result both lie
                    // at or below second, or both lie at or above first. With the range (500,
                    // -50), a target of 520 shifted to 530 finishes the animation, while a target
                    // of 100 shifted to 110 keeps it running.
                    if ((mainAxisOf(offset = currentTargetPosition) <= contentRange.second && mainAxisOf(offset = result) <= contentRange.second) ||
                        (mainAxisOf(offset = currentTargetPosition) >= contentRange.first && mainAxisOf(offset = result) >= contentRange.first)) {
                        animation.finish()
                    }
                    result
                }
                offset
            } else {
                null
            }
            val animationWrapper = animation?.canvasWrapper()
            // Reverse layout mirrors the main-axis coordinate as startOffset - position - size.
            // For example, startOffset 1000, y 100 and height 40 give 860.
            val placementOffset = if (this.reverseLayout) {
                this.mapOffsetAxes(offset = animatedOffset ?: itemOffset) { position ->
                    val contentStart = this.startOffset
                    contentStart - position - this.crossAxisOf(item = item)
                }
            } else {
                animatedOffset ?: itemOffset
            }
            val finalOffset = PackedInts.plus(packedValue = placementOffset, packedValueToAdd = this.scrollOffset)
            // The final on-screen offset is recorded so that the next non-relayout pass starts
            // from it as currentTargetPosition.
            if (!relayout && animation != null) {
                animation.setTarget(target = finalOffset)
            }
            // One of four placement calls is chosen, depending on orientation and on whether the
            // animation supplies a canvas wrapper.
            if (this.hasNext()) {
                if (animationWrapper != null) {
                    layoutScope.placeWithWrapper(item, finalOffset, animationWrapper)
                } else {
                    layoutScope.placeNoWrapper(item, finalOffset)
                }
            } else {
                if (animationWrapper != null) {
                    layoutScope.placeWithWrapperNonVertical(item, finalOffset, animationWrapper)
                } else {
                    layoutScope.placeNoWrapperNonVertical(item, finalOffset)
                }
            }
        }
    }

    fun getMaxCrossAxisSize(): Int {
        return maxCrossAxisSize
    }

    override fun isPlaced(): Boolean {
        return placed
    }

    /**
     * crossOffset is ignored; the other values go straight to layoutItems.
     */
    override fun positionItem(offset: Int, crossOffset: Int, crossStartA: Int, crossStartB: Int) {
        layoutItems(offset = offset, crossStartA = crossStartA, crossStartB = crossStartB)
    }

    override fun setPlaced(value: Boolean) {
        placed = value
    }

    /**
     * Sets the bounds without moving any child, which is enough to let placeItems run.
     */
    fun updateOffsets(start: Int) {
        startOffset = start
        endOffset = start + itemSpacing
    }

    override fun getTotalSize(): Int {
        return totalSize
    }

    override fun getType(): Any {
        return type
    }

    override fun getLane(): Int {
        return lane
    }

    /**
     * Reads the x and y pair of the given child; an index outside 0 until itemCount() fails with
     * an array bounds exception.
     */
    override fun getOffset(index: Int): Long {
        return PackedInts.create(
            packedValue = positions[index * 2].toLong() shl 32 or
                (positions[index * 2 + 1].toLong() and 0xffffffffL)
        )
    }

    override fun getConstraints(): Long {
        return constraints
    }

    override fun hasNext(): Boolean {
        return isVertical
    }

    /**
     * Children are packed back to back from offset with no spacing between them, each one
     * advancing the running position by its own main-axis size. For example, a vertical group at
     * offset 100 with heights 30 and 50 puts the children at y 100 and 130.
     */
    fun layoutItems(offset: Int, crossStartA: Int, crossStartB: Int) {
        mainAxisOffset = offset
        startOffset = if (hasNext()) crossStartB else crossStartA
        var currentOffset = offset
        items.forEachIndexed { index, item ->
            val position = index * 2
            val adjustedOffset = if (hasNext()) {
                // For a vertical group, x comes from lineConfig using the child's width,
                // crossStartA and layoutDirection; a null lineConfig fails through
                // throwForNullCheck.
                positions[position] = lineConfig?.transform(size = item.getWidth(), crossAxisSize = crossStartA, layoutDirection = layoutDirection)
                    ?: PreconditionErrors.throwForNullCheck(
                        ShortKeyCipher.decode("", (LineConfigCheckKey.seed() xor 0x375b).toShort())
                    )
                positions[position + 1] = currentOffset
                item.getHeight() + currentOffset
            } else {
                positions[position] = currentOffset
                // For a horizontal group, y comes from combiner using the child's height and
                // crossStartB, and a null combiner fails the null check.
                positions[position + 1] = combiner?.combine(size = item.getHeight(), crossAxisSize = crossStartB)
                    ?: run {
                        // Decodes the error message code point by code point before failing.
                        val seed = (CombinerCheckKey.seed() xor 0xffffcc18.toInt()).toShort()
                        val codePoints = IntArray("".length)
                        val reader = CodePointReader("")
                        var count = 0
                        while (reader.hasMore()) {
                            val codePoint = reader.nextCodePoint()
                            val shifter = CodePointShifter.forCodePoint(codePoint)
                            codePoints[count] = shifter.fromOffset(
                                shifter.toOffset(codePoint) -
                                    (StringCipher.KEY_TABLE[count % StringCipher.KEY_TABLE.size] xor (seed + count))
                            )
                            count++
                        }
                        PreconditionErrors.throwForNullCheck(String(codePoints, 0, count))
                    }
                item.getWidth() + currentOffset
            }
            currentOffset = adjustedOffset
        }
        // Resets the bounds used by placeItems; endOffset follows the same rule as updateOffsets.
        spacingOffset = -beforeContentPadding
        endOffset = startOffset + itemSpacing
    }

    companion object {
        const val ENTRY_SIZE = 8
    }
}
