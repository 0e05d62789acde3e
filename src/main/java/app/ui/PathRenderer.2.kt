/*
 * render reads a count from source parameter 0, walks at most that many cursor items ending at the
 * upper bound, emits each Marker4 to the sink, flushes each FlushCallback, skips all other items,
 * then releases that count from the cursor.
 */
package app.ui

object PathRenderer : AbstractRangeSpec(1) {

	override fun parameterName(index: Int): String =
	    if (index == 0) CryptoUtils.decode("", (SeedSource.value() xor 0xffffb680.toInt()).toShort())
	    else super.parameterName(index)

	override fun render(source: ValueSource3, node: NodeTarget<*>, cursor: SlotCursor, sink: RippleListener) {
	    val base = source.getInt(0)
	    val tail = cursor.startIndex()
	    val end = cursor.endIndex()
	    val lo = cursor.lowerBound(end)
	    val hi = cursor.upperBound(end)
	    // Window start: lo=2, hi=10, base=3 gives first=7, so items 7 to 9 are visited; a base
	    // larger than hi-lo clamps the start to lo.
	    val first = maxOf(lo, hi - base)
	    for (index in first..hi-1) {
	        val item = SlotCursor.items(cursor)[SlotCursor.itemIndex(cursor, index)]
	        when (item) {
	            is Marker4 -> item
	                .let { entry ->
	                    val holder = entry.holder()
	                    // Both stay -1 when the holder is null or not attached.
	                    var pos = -1
	                    var len = -1
	                    if (holder != null && holder.isAttached()) {
	                            pos = cursor.slotIndex(holder)
	                            len = cursor.startIndex() - cursor.offsetOf(pos)
	                    }
	                    sink.emit(entry, tail-index, pos, len)
	                }
	            is FlushCallback  -> item.flush()
	            else -> continue
	        }
	    }
	    cursor.release(base)
	}

	val countParameter: Int
	    get() = 0
}
