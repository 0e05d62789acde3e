/*
 * Computes where a selection drag handle should be drawn, in coordinates local to the holder, or
 * unspecified when it cannot be placed. The handle's x is clamped to the span of its text line, y
 * is set to that line's vertical center, and the point is shifted by the container's origin when
 * the container is attached. Missing input gives unspecified: no position, empty text, no handle
 * kind, or no layout.
 */
package app.ui

fun calculateHandlePosition(model: TextFieldModel, handleState: DragHandleState, holder: LayoutHolder, size: Long): Long {
    val position = handleState.position()
    // Both packed coordinates NaN means there is no position.
    if ((0x7fffffff7fffffffL and position) == 9205357640488583168L || model.text().length == 0) {
        return Offset.Companion.unspecified()
    }
    val selection = model.text().selection()
    val kind = handleState.handle()
    // Cases 1 and 2 anchor to the selection's first offset and case 3 to its second; any other
    // case throws.
    val branch = if (kind == null) -1 else HandleKindSwitch.ordinalCases[kind.ordinal]
    if (branch != -1) {
        val offset: Int
        if (branch != 1 && branch != 2) {
            if (branch != 3) {
                throw UnmatchedCaseException()
            }
            offset = PackedRange.second(selection)
        } else {
            offset = PackedRange.first(selection)
        }
        val layout = holder.layoutResult() ?: return Offset.Companion.unspecified()
        val x = Float.fromBits((position shr 32).toInt())
        val line = layout.lineOf(offset)
        val left = layout.lineLeft(line)
        val right = layout.lineRight(line)
        // Example: x 120 on a line from 10 to 100 clamps to 100; if the high 32 bits of size read
        // as 40, the limit is 40 / 2 = 20 by integer division, and a gap of 20 is not over it, so
        // the handle is kept.
        val clampedX = Clamp.between(x, Math.min(left, right), Math.max(left, right))
        if (!PackedSize.same(size, PackedSize.Companion.zero())
                && Math.abs(x - clampedX) > (size shr 32).toInt() / 2) {
            return Offset.Companion.unspecified()
        }
        val top = layout.lineTop(line)
        // Example: top 10 and bottom 30 give centerY 20.
        val centerY = (layout.lineBottom(line) - top) / 2 + top
        val xBits = clampedX.toRawBits().toLong()
        // Packs x into the high 32 bits and y into the low 32 bits of the Offset.
        var result = Offset.fromBits((centerY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32))
        var node = holder.container()
        if (node != null) {
            // A detached container adds no shift.
            if (!node.isAttached()) {
                node = null
            }
            if (node != null) {
                result = OffsetMath.shift(result, NodePositions.origin(node))
            }
        }
        return OffsetMath.toLocal(holder, result)
    }
    return Offset.Companion.unspecified()
}
