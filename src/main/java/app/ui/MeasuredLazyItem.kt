/*
 * Represents a group of Item4 children measured together as one lazy-list entry. Construction
 * takes the largest child size along the main axis. setPlacement, or the four-int place, stores
 * the packed offset, layout size and visible bounds, and must run before place(canvas).
 * place(canvas) walks each child, applies any LazyAnimationHolder animation for its key and index,
 * mirrors the main axis when reverse is set, and hands the result to Canvas2. applyScrollOffset
 * shifts the offset and animation targets by a scroll delta while no placement is running.
 */
package app.ui

import app.ui.PackedInts
import app.ui.Position

internal class MeasuredLazyItem(
    private val index: Int,
    private val key: Any,
    private val isVertical: Boolean,
    val crossAxisSize: Int,
    mainAxisSpacing: Int,
    private val reverse: Boolean,
    private val alignment: LayoutDirection,
    private val spacing: Int,
    private val contentPadding: Int,
    val items: List<Item4>,
    val placementDelta: Long,
    private val contentType: Any,
    val animations: LazyAnimationHolder<MeasuredLazyItem>,
    private val maxSize: Long,
    private val laneCount: Int,
    private val spanCount: Int
) : MeasuredItem,SlotReader {

    private var placing = false
    private var mainAxisSize = Int.MIN_VALUE
    /**
     * minOffset and maxOffset bound the visible main-axis range that place(canvas) uses to finish
     * off-screen animations.
     */
    var minOffset = 0
    var maxOffset = 0
    private val maxItemSize: Int
    private val paddedSize: Int
    private val size: Long

    init {
        // Starts at zero, so an empty items list gives a max size of 0.
        var maxItem = 0
        for (i in items) {
            maxItem = maxOf(maxItem, if (isVertical) i.heightOf() else i.widthOf())
        }
        this.maxItemSize = maxItem
        // Negative spacing can pull the sum below zero, hence the clamp: spacing -20 with max size
        // 12 gives 0, not -8.
        this.paddedSize = (mainAxisSpacing + maxItemSize).coerceAtLeast(0)

        // Width goes into the high 32 bits, height into the low 32 bits.
        this.size = if (isVertical) {
            // The low half is masked so a negative int does not sign-extend into the high half.
            // Vertical example: maxItemSize 40 and crossAxisSize 100 pack as (100 shl 32) or 40.
            Position.from((maxItemSize.toLong() and 0xffffffffL) or (crossAxisSize.toLong() shl 32))
        } else {
            Position.from((crossAxisSize.toLong() and 0xffffffffL) or (maxItemSize.toLong() shl 32))
        }
    }

    /**
     * Replaced by setPlacement; lastPlacedIndex and lastPlacedLane stay -1 until a placement
     * passes other values.
     */
    private var offset: Long = PackedInts.placeholder()
    private var lastPlacedIndex: Int = -1
    private var lastPlacedLane: Int = -1

    override fun getKey(): Any {
        return key
    }

    override fun getIndex(): Int {
        return index
    }

    override fun getSize(): Long {
        return size
    }

    fun applyScrollOffset(delta: Int, withAnimations: Boolean) {
        // Nothing moves while placing is set.
        if (!isPlacing()) {
            val co = offset
            val x = PackedInts.getX(co)
            val y = PackedInts.getY(co)
            // Only the main-axis coordinate moves: vertically, (0, 100) with delta -30 becomes (0,
            // 70).
            val xx = if (isVertical) x else x + delta
            val yy = if (isVertical) y + delta else y
            // x goes into the high 32 bits, y into the low 32 bits.
            offset = PackedInts.fromPacked((xx.toLong() shl 32) or (yy.toLong() and 0xffffffffL))
            // Each child's animation target shifts by the same delta so it ends at the scrolled
            // position; children without an animation are skipped.
            if (withAnimations) {
                for (j in 0 until getItemCount()) {
                    val anim = animations.get(getKey(), j)
                    anim?.let { ih ->
                        var off = ih.targetOffset()
                        val ox = PackedInts.getX(off)
                        val oy = PackedInts.getY(off)
                        val nx = if (isVertical) ox else ox + delta
                        val ny = if (isVertical) oy + delta else oy
                        off = PackedInts.fromPacked((ny.toLong() and 0xffffffffL) or (nx.toLong() shl 32))
                        anim.setTargetOffset(off)
                    }
                }
            }
        }
    }

    fun place(canvas: Canvas2, withAnimations: Boolean) {
        // The main axis size must have been set by a placement first.
        if (mainAxisSize == Int.MIN_VALUE) {
            Checks.fail("")
        }
        for (i in 0 until getItemCount()) {
            val item = items[i]
            // At or before minOffset minus the child's size, the child lies fully before the
            // range, and at or past maxOffset fully after it. With spacing 8 and a 20-pixel child
            // the lower limit is -28.
            val endOffset = minOffset - mainAxisOf(item)
            val minMainAxis = maxOffset
            var co = offset
            var animation: CanvasWrapper? = null
            val anim = animations.get(getKey(), i)
            if (anim != null) {
                if (withAnimations) {
                    // With animations requested, the stored offset is only recorded as the
                    // animation start and the child is placed at it.
                    anim.setStartOffset(co)
                } else {
                    val isEqual = PackedInts.isEqual(anim.currentOffset(), ItemAnimation.notInitializedOffset())
                    val off = if (isEqual) co else anim.currentOffset()
                    val updatedOffset = PackedInts.plus(off, anim.placementDelta())
                    // Stop the animation when the item stays out of the visible range.
                    if (mainAxisOf(co) <= endOffset && mainAxisOf(updatedOffset) <= endOffset ||
                        mainAxisOf(co) >= minMainAxis && mainAxisOf(updatedOffset) >= minMainAxis) {
                        // Both the old and shifted positions must be on the same side: y -40 and
                        // -30 against a limit of -28 both lie before it, so the animation
                        // finishes.
                        anim.finish()
                    }
                    co = updatedOffset
                }
                animation = anim.wrapper()
            }
            // Reverse mirrors only the main-axis coordinate within mainAxisSize, using each
            // child's own size: vertically, mainAxisSize 500, y 100 and height 50 give y 350. The
            // result keeps x in the high half and y in the low half.
            val _offset = if (this.reverse) {
                val mainAxisOffset = if (this.isVertical) PackedInts.getX(co) else this.mainAxisSize - PackedInts.getX(co) - this.mainAxisOf(item)
                val crossAxisOffset = if (this.isVertical) this.mainAxisSize - PackedInts.getY(co) - this.mainAxisOf(item) else PackedInts.getY(co)
                PackedInts.fromPacked((crossAxisOffset.toLong() and 0xffffffffL) or (mainAxisOffset.toLong() shl 32))
            } else {
                co
            }
            // The group's placementDelta is added after mirroring, so it is not mirrored itself.
            val off = PackedInts.plus(_offset, placementDelta)
            // Without animations requested, the final position is stored on the animation.
            if (!withAnimations && anim != null) {
                anim.setOffset(off)
            }
            val _animation = animation
            // The Canvas2 call is chosen by orientation and by whether an animation wrapper
            // exists.
            if (_animation != null) {
                if (isVertical) {
                    canvas.placeAnimated(item, off, _animation)
                } else {
                    canvas.placeAnimatedHorizontal(item, off, _animation)
                }
            } else {
                if (isVertical) {
                    canvas.placeItem(item, off)
                } else {
                    canvas.placeItemHorizontal(item, off)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getSpanCount(): Int {
        return spanCount
    }

    override fun getItemKey(itemIndex: Int): Any {
        return items[itemIndex].key()
    }

    fun getMaxItemSize(): Int {
        return this.maxItemSize
    }

    override fun getPaddedSize(): Int {
        return this.paddedSize
    }

    /**
     * Sets the size and upper bound but leaves minOffset unchanged.
     */
    fun setMainAxisSize(mainAxisLayoutSize: Int) {
        this.mainAxisSize = mainAxisLayoutSize
        this.maxOffset = mainAxisLayoutSize + contentPadding
    }

    override fun place(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int) {
        setPlacement(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1)
    }

    override fun getLastPlacedIndex(): Int {
        return lastPlacedLane
    }

    override fun setPlacing(value: Boolean) {
        this.placing = value
    }

    override fun getOffset(): Long {
        return offset
    }

    override fun getLastPlacedLaneIndex(): Int {
        return lastPlacedIndex
    }

    override fun isPlacing(): Boolean {
        return this.placing
    }

    override fun getContentType(): Any {
        return contentType
    }

    override fun getLaneCount(): Int {
        return laneCount
    }

    override fun getOffset(itemIndex: Int): Long {
        return offset
    }

    override fun getMaxSize(): Long {
        return this.maxSize
    }

    override fun hasNext(): Boolean {
        return isVertical
    }

    private fun mainAxisOf(item: Item4): Int {
        return if (isVertical) item.heightOf() else item.widthOf()
    }

    private fun mainAxisOf(packed: Long): Int {
        return if (isVertical) PackedInts.getY(packed) else PackedInts.getX(packed)
    }

    @Suppress("unused")
    private fun transformOffset(packed: Long, scaledToDp: (Int) -> Int): Long {
        val x = PackedInts.getX(packed)
        val y = PackedInts.getY(packed)
        val xx =  if (hasNext()) x else scaledToDp(x)
        val yy =  if (hasNext()) scaledToDp(y) else y
        return PackedInts.fromPacked((xx.toLong() shl 32) or (yy.toLong() and 0xffffffffL))
    }

    fun setPlacement(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int, placedIndex: Int, lane:Int) {
        mainAxisSize = if (isVertical) layoutHeight else layoutWidth
        val crossAxisLayoutSize = if (isVertical) layoutWidth else layoutHeight
        // Vertical items are mirrored on the cross axis for right-to-left layouts.
        val crossOffset = if (isVertical && alignment == LayoutDirection.Rtl) {
            // Example: layout width 400, offset 10 and crossAxisSize 100 give 290, keeping the
            // same distance from the right edge.
            crossAxisLayoutSize - crossAxisOffset - crossAxisSize
        } else {
            crossAxisOffset
        }
        // Both branches pack x high and y low: vertically the cross offset is x, horizontally the
        // main-axis offset is x.
        this.offset = if (isVertical) {
            PackedInts.fromPacked((crossOffset.toLong() shl 32) or (mainAxisOffset.toLong() and 0xffffffffL))
        } else {
            PackedInts.fromPacked((crossOffset.toLong() and 0xffffffffL) or (mainAxisOffset.toLong() shl 32))
        }

        this.lastPlacedIndex = placedIndex
        this.lastPlacedLane = lane
        // The range starts spacing before zero and ends contentPadding past the layout size.
        minOffset = -spacing
        maxOffset = mainAxisSize + contentPadding
    }
}
