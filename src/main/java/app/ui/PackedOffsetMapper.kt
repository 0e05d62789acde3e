/*
 * Maps a position by adding a fixed packed x/y offset to the container rectangle's edges and
 * passing each axis through OffsetKt.isBefore with the container and content extents. Position and
 * content size arrive as longs with width in the high 32 bits and height in the low 32 bits, and
 * the result is packed the same way.
 */
package app.ui

class PackedOffsetMapper(private val packed: Long) : OffsetMapper {
    override fun mapOffset(
        containerRect: Rect3,
        contentSize: Long,
        layoutDirection: Direction2,
        position: Long
    ): Long {
        val leftOffset = containerRect.leftOffset()
        val offsetX = PackedInts.getX(packed)
        val leftV = offsetX + leftOffset
        // Widths sit in the high 32 bits of the packed sizes
        val containerW = (position shr 32).toInt()
        val contentW = (contentSize shr 32).toInt()
        // Only the horizontal axis receives the layout direction, so right-to-left handling
        // affects x alone.
        val clampedX = OffsetKt.isBefore(leftV, containerW, contentW, layoutDirection == Direction2.Ltr)

        val topOffset = containerRect.topOffset()
        val offsetY = PackedInts.getY(packed)
        val topV = offsetY + topOffset
        // Heights sit in the low 32 bits of the packed sizes
        val containerH = (position and 0xFFFFFFFFL).toInt()
        val contentH = (contentSize and 0xFFFFFFFFL).toInt()
        val clampedY = OffsetKt.isBefore(topV, containerH, contentH)

        // The y value is masked to 32 bits before the OR; for example, y = -1 would otherwise
        // sign-extend to all ones and overwrite the x half.
        val result = (clampedX.toLong() shl 32) or (clampedY.toLong() and 0xFFFFFFFFL)
        return PackedInts.fromRaw(result)
    }
}
